/*
 * An entity that takes integer scores keyed by ReviewCategory through addNewCategoryScore and
 * returns them from getSortedCategoryScores as an array of ReviewSummaryCategoryScore entities.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

import typekey.ReviewCategory;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ReviewSummary {

  public void addNewCategoryScore( ReviewCategory category, int newScore );

  public entity.ReviewSummaryCategoryScore[] getSortedCategoryScores();

}
