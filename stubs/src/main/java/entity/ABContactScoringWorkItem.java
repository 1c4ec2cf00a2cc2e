// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactScoringWorkItemInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactScoringWorkItemImpl;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ABContactScoringWorkItem extends WorkItem implements ABContactScoringWorkItemInternal, gw.ab.addressbook.entity.ABContactScoringWorkItem {
  public static final EntityTypeRef<ABContactScoringWorkItem> TYPE = new EntityTypeRef<>(ABContactScoringWorkItem.class, WorkItem.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);

  public ABContactScoringWorkItem(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactScoringWorkItemImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public Key getABContactID() {
    return (Key) getFieldValues().get("ABContact");
  }

  public void setABContactID(Key value) {
    setFieldValue("ABContact", value);
  }
}
