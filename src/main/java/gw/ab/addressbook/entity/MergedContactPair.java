/*
 * An entity interface with no members and domain visibility, which, unlike the other interfaces
 * here, lacks @PublishInGosu.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface MergedContactPair {

}
