// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactAddressInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactAddressImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ABContactAddress extends ABLinkableBean implements ABContactAddressInternal, gw.ab.addressbook.entity.ABContactAddress, CommonContactAddress {
  public static final EntityTypeRef<ABContactAddress> TYPE = new EntityTypeRef<>(ABContactAddress.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> CONTACT_PROP = TYPE.link("Contact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> ADDRESS_PROP = TYPE.link("Address", Address.class);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);

  public ABContactAddress(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactAddressImpl(this);
  }

  public ABContact getContact() {
    return (ABContact) getLinkValue("Contact");
  }

  public void setContact(ABContact value) {
    setLinkValue("Contact", value);
  }

  public Address getAddress() {
    return (Address) getLinkValue("Address");
  }

  public void setAddress(Address value) {
    setLinkValue("Address", value);
  }

  public void setPublicID(String publicID) {
    ((ABContactAddressImpl) impl()).setPublicID(publicID);
  }
}
