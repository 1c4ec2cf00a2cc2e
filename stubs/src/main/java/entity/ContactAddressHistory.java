// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.history.impl.ContactAddressHistoryImpl;

import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.CustomHistoryType;

public class ContactAddressHistory extends ContactHistory implements gw.ab.history.entity.ContactAddressHistory {
  public static final EntityTypeRef<ContactAddressHistory> TYPE = new EntityTypeRef<>(ContactAddressHistory.class, ContactHistory.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> CONTACTADDRESS_PROP = TYPE.link("ContactAddress", Address.class);

  public ContactAddressHistory(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ContactAddressHistoryImpl(this);
  }

  public Address getContactAddress() {
    return (Address) getLinkValue("ContactAddress");
  }

  public void setContactAddress(Address value) {
    setLinkValue("ContactAddress", value);
  }

  public void populateBaseFields(Address address, CustomHistoryType customHistoryType, String description) {
    ((ContactAddressHistoryImpl) impl()).populateBaseFields(address, customHistoryType, description);
  }

  public void populateBaseFields(Address address, CustomHistoryType customHistoryType, String description, User user) {
    ((ContactAddressHistoryImpl) impl()).populateBaseFields(address, customHistoryType, description, user);
  }
}
