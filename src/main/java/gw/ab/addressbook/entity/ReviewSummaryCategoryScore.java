/*
 * An entity interface that inherits everything from CommonCategoryScore, as ABContactCategoryScore
 * does; it is the element type of ReviewSummary's getSortedCategoryScores.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.domain.contact.CommonCategoryScore;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ReviewSummaryCategoryScore extends CommonCategoryScore {

}
