// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.EFTDataInternal;
import com.elnovio.ab.domain.contact.impl.EFTDataImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class EFTData extends ABLinkableBean implements EFTDataInternal {
  public static final EntityTypeRef<EFTData> TYPE = new EntityTypeRef<>(EFTData.class, KeyableBean.TYPE, true);
  public static final PropertyRef<ILinkPropertyInfo> CONTACT_PROP = TYPE.link("Contact", ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> BANKNAME_PROP = TYPE.varchar("BankName", 255);
  public static final PropertyRef<IColumnPropertyInfo> BANKACCOUNTNUMBER_PROP = TYPE.varchar("BankAccountNumber", 60);
  public static final PropertyRef<IColumnPropertyInfo> BANKROUTINGNUMBER_PROP = TYPE.varchar("BankRoutingNumber", 60);
  public static final PropertyRef<IColumnPropertyInfo> ISPRIMARY_PROP = TYPE.column("IsPrimary", Boolean.class);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);

  public EFTData(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new EFTDataImpl(this);
  }

  public ABContact getContact() {
    return (ABContact) getLinkValue("Contact");
  }

  public void setContact(ABContact value) {
    setLinkValue("Contact", value);
  }

  public String getBankName() {
    return (String) getFieldValue("BankName");
  }

  public void setBankName(String value) {
    setFieldValue("BankName", value);
  }

  public String getBankAccountNumber() {
    return (String) getFieldValue("BankAccountNumber");
  }

  public void setBankAccountNumber(String value) {
    setFieldValue("BankAccountNumber", value);
  }

  public String getBankRoutingNumber() {
    return (String) getFieldValue("BankRoutingNumber");
  }

  public void setBankRoutingNumber(String value) {
    setFieldValue("BankRoutingNumber", value);
  }

  public Boolean isIsPrimary() {
    return (Boolean) getFieldValue("IsPrimary");
  }

  public void setIsPrimary(Boolean value) {
    setFieldValue("IsPrimary", value);
  }

  public void setPublicID(String publicID) {
    ((EFTDataImpl) impl()).setPublicID(publicID);
  }
}
