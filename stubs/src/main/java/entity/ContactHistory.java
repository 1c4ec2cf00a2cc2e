// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.history.impl.ContactHistoryImpl;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.CustomHistoryType;

public class ContactHistory extends History implements gw.ab.history.entity.ContactHistory {
  public static final EntityTypeRef<ContactHistory> TYPE = new EntityTypeRef<>(ContactHistory.class, History.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> EXTERNALUPDATEUSER_PROP = TYPE.varchar("ExternalUpdateUser", 255);
  public static final PropertyRef<IColumnPropertyInfo> EXTERNALUPDATEAPP_PROP = TYPE.varchar("ExternalUpdateApp", 255);

  public ContactHistory(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ContactHistoryImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public String getExternalUpdateUser() {
    return (String) getFieldValue("ExternalUpdateUser");
  }

  public void setExternalUpdateUser(String value) {
    setFieldValue("ExternalUpdateUser", value);
  }

  public String getExternalUpdateApp() {
    return (String) getFieldValue("ExternalUpdateApp");
  }

  public void setExternalUpdateApp(String value) {
    setFieldValue("ExternalUpdateApp", value);
  }

  public void populateBaseFields(ABContact contact, CustomHistoryType customHistoryType, String description) {
    ((ContactHistoryImpl) impl()).populateBaseFields(contact, customHistoryType, description);
  }

  public void populateBaseFields(ABContact contact, CustomHistoryType customHistoryType, String description, User user) {
    ((ContactHistoryImpl) impl()).populateBaseFields(contact, customHistoryType, description, user);
  }
}
