/*
 * An entity interface that declares no methods and no supertype, so its annotations only publish
 * it to Gosu at domain visibility.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABContactSearchCriteriaSpecialistService {

}
