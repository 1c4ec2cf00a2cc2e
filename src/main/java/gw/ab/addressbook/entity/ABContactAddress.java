/*
 * A standalone entity interface with no supertype and no methods, carrying only the
 * Gosu-publishing and domain-visibility annotations.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABContactAddress {

}
