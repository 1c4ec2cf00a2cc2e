// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.contact.ContactImpl;
import com.elnovio.pl.system.internal.ContactInternal;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class Contact extends KeyableBean implements CommonContact, ContactInternal {
  public static final EntityTypeRef<Contact> TYPE = new EntityTypeRef<>(Contact.class, KeyableBean.TYPE, true);
  public static final PropertyRef<IColumnPropertyInfo> ADDRESSBOOKUID_PROP = TYPE.varchar("AddressBookUID", 64);
  public static final PropertyRef<IColumnPropertyInfo> NAME_PROP = TYPE.varchar("Name", 255);
  public static final PropertyRef<IColumnPropertyInfo> DONOTDESTROY_PROP = TYPE.column("DoNotDestroy", Boolean.class, Boolean.FALSE);
  public static final PropertyRef<ILinkPropertyInfo> PRIMARYADDRESS_PROP = TYPE.link("PrimaryAddress", Address.class);

  public Contact(Bundle bundle) {
    super(bundle);
  }

  public String getAddressBookUID() {
    return (String) getFieldValue("AddressBookUID");
  }

  public void setAddressBookUID(String value) {
    setFieldValue("AddressBookUID", value);
  }

  public String getName() {
    return (String) getFieldValue("Name");
  }

  public void setName(String value) {
    setFieldValue("Name", value);
  }

  public Boolean isDoNotDestroy() {
    return (Boolean) getFieldValue("DoNotDestroy");
  }

  public void setDoNotDestroy(Boolean value) {
    setFieldValue("DoNotDestroy", value);
  }

  public Address getPrimaryAddress() {
    return (Address) getLinkValue("PrimaryAddress");
  }

  public void setPrimaryAddress(Address value) {
    setLinkValue("PrimaryAddress", value);
  }

  public void markDoNotDestroy(Boolean value) {
    new ContactImpl(this).markDoNotDestroy(value);
  }
}
