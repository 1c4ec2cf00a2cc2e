/*
 * Entity interface published to Gosu whose one method reports the name of the field that changed.
 */
package gw.ab.history.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface TrackedChange {
  String getChangedField();

}
