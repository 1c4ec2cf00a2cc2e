// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABPersonImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

public class ABPerson extends ABContact implements gw.ab.addressbook.entity.ABPerson {
  public static final EntityTypeRef<ABPerson> TYPE = new EntityTypeRef<>(ABPerson.class, ABContact.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> FIRSTNAME_PROP = TYPE.varchar("FirstName", 30);
  public static final PropertyRef<IColumnPropertyInfo> LASTNAME_PROP = TYPE.varchar("LastName", 30);
  public static final PropertyRef<IColumnPropertyInfo> LASTNAMEDENORM_PROP = TYPE.varchar("LastNameDenorm", 30);
  public static final PropertyRef<IColumnPropertyInfo> MIDDLENAME_PROP = TYPE.varchar("MiddleName", 30);
  public static final PropertyRef<ITypekeyPropertyInfo> SUFFIX_PROP = TYPE.typekey("Suffix", typekey.NameSuffix.class);
  public static final PropertyRef<IColumnPropertyInfo> DATEOFBIRTH_PROP = TYPE.column("DateOfBirth", Date.class);
  public static final PropertyRef<IColumnPropertyInfo> CELLPHONE_PROP = TYPE.varchar("CellPhone", 30);
  public static final PropertyRef<IColumnPropertyInfo> CELLPHONEEXTENSION_PROP = TYPE.varchar("CellPhoneExtension", 30);
  public static final PropertyRef<ITypekeyPropertyInfo> CELLPHONECOUNTRY_PROP = TYPE.typekey("CellPhoneCountry", typekey.PhoneCountryCode.class);

  public ABPerson(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABPersonImpl(this);
  }

  /** A person shows as first and last name. */
  public String getDisplayName() {
    return getLastName() == null ? super.getDisplayName() : getFirstName() == null ? getLastName() : getFirstName() + " " + getLastName();
  }

  public String getFirstName() {
    return (String) getFieldValue("FirstName");
  }

  public void setFirstName(String value) {
    setFieldValue("FirstName", value);
  }

  public String getLastName() {
    return (String) getFieldValue("LastName");
  }

  public void setLastName(String value) {
    setFieldValue("LastName", value);
  }

  public String getLastNameDenorm() {
    return (String) getFieldValue("LastNameDenorm");
  }

  public void setLastNameDenorm(String value) {
    setFieldValue("LastNameDenorm", value);
  }

  public String getMiddleName() {
    return (String) getFieldValue("MiddleName");
  }

  public void setMiddleName(String value) {
    setFieldValue("MiddleName", value);
  }

  public typekey.NameSuffix getSuffix() {
    return (typekey.NameSuffix) getFieldValue("Suffix");
  }

  public void setSuffix(typekey.NameSuffix value) {
    setFieldValue("Suffix", value);
  }

  public Date getDateOfBirth() {
    return (Date) getFieldValue("DateOfBirth");
  }

  public void setDateOfBirth(Date value) {
    setFieldValue("DateOfBirth", value);
  }

  public String getCellPhone() {
    return (String) getFieldValue("CellPhone");
  }

  public void setCellPhone(String value) {
    setFieldValue("CellPhone", value);
  }

  public String getCellPhoneExtension() {
    return (String) getFieldValue("CellPhoneExtension");
  }

  public void setCellPhoneExtension(String value) {
    setFieldValue("CellPhoneExtension", value);
  }

  public typekey.PhoneCountryCode getCellPhoneCountry() {
    return (typekey.PhoneCountryCode) getFieldValue("CellPhoneCountry");
  }

  public void setCellPhoneCountry(typekey.PhoneCountryCode value) {
    setFieldValue("CellPhoneCountry", value);
  }
}
