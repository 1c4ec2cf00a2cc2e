/*
 * An entity interface whose whole contract comes from CommonCategoryScore, which
 * ReviewSummaryCategoryScore also extends; it adds no methods, only the Gosu-publishing and
 * domain-visibility annotations.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.domain.contact.CommonCategoryScore;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABContactCategoryScore extends CommonCategoryScore {

}
