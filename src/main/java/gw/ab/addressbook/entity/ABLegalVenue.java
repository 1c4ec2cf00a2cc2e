/*
 * An entity interface that adds nothing to ABPlace, which is itself an ABContact, so it carries
 * the full ABContact contract unchanged.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABLegalVenue extends ABPlace {

}
