// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABContactSearchCriteriaTagImpl;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ABContactSearchCriteriaTag extends KeyableBean implements gw.ab.addressbook.entity.ABContactSearchCriteriaTag {
  public static final EntityTypeRef<ABContactSearchCriteriaTag> TYPE = new EntityTypeRef<>(ABContactSearchCriteriaTag.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> SEARCHCRITERIA_PROP = TYPE.link("SearchCriteria", ABContactSearchCriteria.class);
  public static final PropertyRef<ITypekeyPropertyInfo> TYPE_PROP = TYPE.typekey("Type", typekey.ContactTagType.class);

  /** A new bean in the current bundle. */
  public ABContactSearchCriteriaTag() {
    this(null);
  }

  public ABContactSearchCriteriaTag(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  protected Object createImpl() {
    return new ABContactSearchCriteriaTagImpl(this);
  }

  public ABContactSearchCriteria getSearchCriteria() {
    return (ABContactSearchCriteria) getLinkValue("SearchCriteria");
  }

  public void setSearchCriteria(ABContactSearchCriteria value) {
    setLinkValue("SearchCriteria", value);
  }

  public typekey.ContactTagType getType() {
    return (typekey.ContactTagType) getFieldValue("Type");
  }

  public void setType(typekey.ContactTagType value) {
    setFieldValue("Type", value);
  }
}
