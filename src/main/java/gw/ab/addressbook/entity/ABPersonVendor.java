/*
 * An entity interface with no members of its own that extends ABPerson and, through it, ABContact,
 * exposed to Gosu.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABPersonVendor extends ABPerson {

}
