// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ReviewSummaryCategoryScoreImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ReviewSummaryCategoryScore extends KeyableBean implements gw.ab.addressbook.entity.ReviewSummaryCategoryScore {
  public static final EntityTypeRef<ReviewSummaryCategoryScore> TYPE = new EntityTypeRef<>(ReviewSummaryCategoryScore.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> REVIEWSUMMARY_PROP = TYPE.link("ReviewSummary", ReviewSummary.class);
  public static final PropertyRef<ITypekeyPropertyInfo> REVIEWCATEGORY_PROP = TYPE.typekey("ReviewCategory", typekey.ReviewCategory.class);
  public static final PropertyRef<IColumnPropertyInfo> SCORE_PROP = TYPE.column("Score", Integer.class);

  public ReviewSummaryCategoryScore(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ReviewSummaryCategoryScoreImpl(this);
  }

  public ReviewSummary getReviewSummary() {
    return (ReviewSummary) getLinkValue("ReviewSummary");
  }

  public void setReviewSummary(ReviewSummary value) {
    setLinkValue("ReviewSummary", value);
  }

  public typekey.ReviewCategory getReviewCategory() {
    return (typekey.ReviewCategory) getFieldValue("ReviewCategory");
  }

  public void setReviewCategory(typekey.ReviewCategory value) {
    setFieldValue("ReviewCategory", value);
  }

  public Integer getScore() {
    return (Integer) getFieldValue("Score");
  }

  public void setScore(Integer value) {
    setFieldValue("Score", value);
  }
}
