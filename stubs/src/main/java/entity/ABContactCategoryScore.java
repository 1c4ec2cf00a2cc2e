// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactCategoryScoreInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactCategoryScoreImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ABContactCategoryScore extends ABLinkableBean implements ABContactCategoryScoreInternal, gw.ab.addressbook.entity.ABContactCategoryScore {
  public static final EntityTypeRef<ABContactCategoryScore> TYPE = new EntityTypeRef<>(ABContactCategoryScore.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<ITypekeyPropertyInfo> REVIEWCATEGORY_PROP = TYPE.typekey("ReviewCategory", typekey.ReviewCategory.class);
  public static final PropertyRef<IColumnPropertyInfo> SCORE_PROP = TYPE.column("Score", Integer.class);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);

  public ABContactCategoryScore(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactCategoryScoreImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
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

  public void setPublicID(String publicID) {
    ((ABContactCategoryScoreImpl) impl()).setPublicID(publicID);
  }
}
