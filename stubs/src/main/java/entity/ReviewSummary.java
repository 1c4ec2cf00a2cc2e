// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ReviewSummaryInternal;
import com.elnovio.ab.domain.addressbook.impl.ReviewSummaryImpl;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import typekey.ReviewCategory;

public class ReviewSummary extends ABLinkableBean implements ReviewSummaryInternal, gw.ab.addressbook.entity.ReviewSummary {
  public static final EntityTypeRef<ReviewSummary> TYPE = new EntityTypeRef<>(ReviewSummary.class, KeyableBean.TYPE, true);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> SCORE_PROP = TYPE.column("Score", Integer.class);
  public static final PropertyRef<IColumnPropertyInfo> TALLIED_PROP = TYPE.column("Tallied", Boolean.class, Boolean.FALSE);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);
  public static final PropertyRef<IArrayPropertyInfo> CATEGORYSCORES_PROP = TYPE.array("CategoryScores", ReviewSummaryCategoryScore.class, "ReviewSummary");

  public ReviewSummary(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ReviewSummaryImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public Integer getScore() {
    return (Integer) getFieldValue("Score");
  }

  public void setScore(Integer value) {
    setFieldValue("Score", value);
  }

  public Boolean isTallied() {
    return (Boolean) getFieldValue("Tallied");
  }

  public void setTallied(Boolean value) {
    setFieldValue("Tallied", value);
  }

  public ReviewSummaryCategoryScore[] getCategoryScores() {
    return getArray("CategoryScores");
  }

  public void addToCategoryScores(ReviewSummaryCategoryScore element) {
    addToArray("CategoryScores", element);
  }

  public void removeFromCategoryScores(ReviewSummaryCategoryScore element) {
    removeFromArray("CategoryScores", element);
  }

  public void setPublicID(String publicID) {
    ((ReviewSummaryImpl) impl()).setPublicID(publicID);
  }

  public void addNewCategoryScore(ReviewCategory category, int newScore) {
    ((ReviewSummaryImpl) impl()).addNewCategoryScore(category, newScore);
  }

  public ReviewSummaryCategoryScore[] getSortedCategoryScores() {
    return ((ReviewSummaryImpl) impl()).getSortedCategoryScores();
  }
}
