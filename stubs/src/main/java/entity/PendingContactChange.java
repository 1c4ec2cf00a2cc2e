// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.ContactChangeResolution;

public class PendingContactChange extends KeyableBean {
  public static final EntityTypeRef<PendingContactChange> TYPE = new EntityTypeRef<>(PendingContactChange.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> APPLICATION_PROP = TYPE.varchar("Application", 255);
  public static final PropertyRef<ITypekeyPropertyInfo> RESOLUTION_PROP = TYPE.typekey("Resolution", ContactChangeResolution.class);
  public static final PropertyRef<IColumnPropertyInfo> RESOLUTIONREASONTEXT_PROP = TYPE.varchar("ResolutionReasonText", 1333);
  public static final PropertyRef<ITypekeyPropertyInfo> SUBTYPE_PROP = TYPE.typekey("Subtype", typekey.PendingContactChange.class);

  public PendingContactChange(Bundle bundle) {
    super(bundle);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public String getApplication() {
    return (String) getFieldValue("Application");
  }

  public void setApplication(String value) {
    setFieldValue("Application", value);
  }

  public ContactChangeResolution getResolution() {
    return (ContactChangeResolution) getFieldValue("Resolution");
  }

  public void setResolution(ContactChangeResolution value) {
    setFieldValue("Resolution", value);
  }

  public String getResolutionReasonText() {
    return (String) getFieldValue("ResolutionReasonText");
  }

  public void setResolutionReasonText(String value) {
    setFieldValue("ResolutionReasonText", value);
  }

  public typekey.PendingContactChange getSubtype() {
    return (typekey.PendingContactChange) getIntrinsicType().getSubtypeTypeKey();
  }
}
