/*
 * An entity interface that adds no methods to ABContact; ABLegalVenue builds on it, adding nothing
 * further either.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABPlace extends ABContact {

}
