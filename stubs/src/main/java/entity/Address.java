// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.AddressInternal;
import com.elnovio.ab.domain.contact.impl.AddressCoreExtMethods;
import com.elnovio.ab.domain.contact.impl.AddressCoreExtMethodsImpl;
import com.elnovio.pl.system.entity.SpatialPoint;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import typekey.CustomHistoryType;

public class Address extends KeyableBean implements AddressInternal, AddressCoreExtMethods, gw.ab.history.entity.HistoryEventContainer, HistoryEventContainer, ABLinkable {
  public static final EntityTypeRef<Address> TYPE = new EntityTypeRef<>(Address.class, KeyableBean.TYPE, true);
  public static final PropertyRef<IColumnPropertyInfo> ADDRESSLINE1_PROP = TYPE.varchar("AddressLine1", 60);
  public static final PropertyRef<IColumnPropertyInfo> ADDRESSLINE2_PROP = TYPE.varchar("AddressLine2", 60);
  public static final PropertyRef<IColumnPropertyInfo> ADDRESSLINE3_PROP = TYPE.varchar("AddressLine3", 60);
  public static final PropertyRef<IColumnPropertyInfo> CITY_PROP = TYPE.varchar("City", 60);
  public static final PropertyRef<ITypekeyPropertyInfo> STATE_PROP = TYPE.typekey("State", typekey.State.class);
  public static final PropertyRef<IColumnPropertyInfo> POSTALCODE_PROP = TYPE.varchar("PostalCode", 60);
  public static final PropertyRef<ITypekeyPropertyInfo> COUNTRY_PROP = TYPE.typekey("Country", typekey.Country.class);
  public static final PropertyRef<IColumnPropertyInfo> COUNTY_PROP = TYPE.varchar("County", 60);
  public static final PropertyRef<IColumnPropertyInfo> DESCRIPTION_PROP = TYPE.varchar("Description", 255);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);
  public static final PropertyRef<IColumnPropertyInfo> REPLACINGADDRESSLINKID_PROP = TYPE.varchar("ReplacingAddressLinkID", 64);
  public static final PropertyRef<IColumnPropertyInfo> BATCHGEOCODE_PROP = TYPE.column("BatchGeocode", Boolean.class, Boolean.FALSE);
  public static final PropertyRef<ITypekeyPropertyInfo> GEOCODESTATUS_PROP = TYPE.typekey("GeocodeStatus", typekey.GeocodeStatus.class);
  public static final PropertyRef<IColumnPropertyInfo> SPATIALPOINT_PROP = TYPE.column("SpatialPoint", SpatialPoint.class);
  public static final PropertyRef<IColumnPropertyInfo> LOADCOMMANDID_PROP = TYPE.column("LoadCommandID", Long.class);
  public static final PropertyRef<IArrayPropertyInfo> ABCONTACT_PROP = TYPE.array("ABContact", ABContact.class, "PrimaryAddress");
  public static final PropertyRef<IArrayPropertyInfo> ABCONTACTADDRESS_PROP = TYPE.array("ABContactAddress", ABContactAddress.class, "Address");

  public Address(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new AddressCoreExtMethodsImpl(this);
  }

  public String getAddressLine1() {
    return (String) getFieldValue("AddressLine1");
  }

  public void setAddressLine1(String value) {
    setFieldValue("AddressLine1", value);
  }

  public String getAddressLine2() {
    return (String) getFieldValue("AddressLine2");
  }

  public void setAddressLine2(String value) {
    setFieldValue("AddressLine2", value);
  }

  public String getAddressLine3() {
    return (String) getFieldValue("AddressLine3");
  }

  public void setAddressLine3(String value) {
    setFieldValue("AddressLine3", value);
  }

  public String getCity() {
    return (String) getFieldValue("City");
  }

  public void setCity(String value) {
    setFieldValue("City", value);
  }

  public typekey.State getState() {
    return (typekey.State) getFieldValue("State");
  }

  public void setState(typekey.State value) {
    setFieldValue("State", value);
  }

  public String getPostalCode() {
    return (String) getFieldValue("PostalCode");
  }

  public void setPostalCode(String value) {
    setFieldValue("PostalCode", value);
  }

  public typekey.Country getCountry() {
    return (typekey.Country) getFieldValue("Country");
  }

  public void setCountry(typekey.Country value) {
    setFieldValue("Country", value);
  }

  public String getCounty() {
    return (String) getFieldValue("County");
  }

  public void setCounty(String value) {
    setFieldValue("County", value);
  }

  public String getDescription() {
    return (String) getFieldValue("Description");
  }

  public void setDescription(String value) {
    setFieldValue("Description", value);
  }

  public String getLinkID() {
    return (String) getFieldValue("LinkID");
  }

  public String getReplacingAddressLinkID() {
    return (String) getFieldValue("ReplacingAddressLinkID");
  }

  public void setReplacingAddressLinkID(String value) {
    setFieldValue("ReplacingAddressLinkID", value);
  }

  public Boolean isBatchGeocode() {
    return (Boolean) getFieldValue("BatchGeocode");
  }

  public void setBatchGeocode(Boolean value) {
    setFieldValue("BatchGeocode", value);
  }

  public typekey.GeocodeStatus getGeocodeStatus() {
    return (typekey.GeocodeStatus) getFieldValue("GeocodeStatus");
  }

  public void setGeocodeStatus(typekey.GeocodeStatus value) {
    setFieldValue("GeocodeStatus", value);
  }

  public SpatialPoint getSpatialPoint() {
    return (SpatialPoint) getFieldValue("SpatialPoint");
  }

  public void setSpatialPoint(SpatialPoint value) {
    setFieldValue("SpatialPoint", value);
  }

  public String getExternal_PublicID() {
    return ((AddressCoreExtMethodsImpl) impl()).getExternal_PublicID();
  }

  public void setExternal_PublicID(String value) {
    ((AddressCoreExtMethodsImpl) impl()).setExternal_PublicID(value);
  }

  public String getExternal_UniqueID() {
    return ((AddressCoreExtMethodsImpl) impl()).getExternal_UniqueID();
  }

  public void setExternal_UniqueID(String value) {
    ((AddressCoreExtMethodsImpl) impl()).setExternal_UniqueID(value);
  }

  public void setLinkID(String value) {
    ((AddressCoreExtMethodsImpl) impl()).setLinkID(value);
  }

  public void setLinkIDIfNotSet() {
    ((AddressCoreExtMethodsImpl) impl()).setLinkIDIfNotSet();
  }

  public void resetLinkID() {
    ((AddressCoreExtMethodsImpl) impl()).resetLinkID();
  }

  public void beforeInsert() {
    ((AddressCoreExtMethodsImpl) impl()).beforeInsert();
  }

  public void setPublicID(String publicID) {
    ((AddressCoreExtMethodsImpl) impl()).setPublicID(publicID);
  }

  public String getFullDisplayName() {
    return ((AddressCoreExtMethodsImpl) impl()).getFullDisplayName();
  }

  /** An address shows as its first line and city. */
  public String getDisplayName() {
    return ((AddressCoreExtMethodsImpl) impl()).getDisplayName("Short");
  }

  public boolean isPrimary() {
    return ((AddressCoreExtMethodsImpl) impl()).isPrimary();
  }

  public Address getReplacingAddress() {
    return ((AddressCoreExtMethodsImpl) impl()).getReplacingAddress();
  }

  public History addHistory(CustomHistoryType eventType, String description) {
    return ((AddressCoreExtMethodsImpl) impl()).addHistory(eventType, description);
  }

  /** Geocoded with a known point. */
  public boolean isSuccessfullyGeocoded() {
    return getSpatialPoint() != null && getGeocodeStatus() != null && getGeocodeStatus() != typekey.GeocodeStatus.TC_NONE;
  }

  /** The contact whose primary address this is. */
  public ABContact getABContact() {
    ABContact[] contacts = getArray("ABContact");
    return contacts.length == 0 ? null : contacts[0];
  }

  /** The join that makes this a secondary address of a contact. */
  public ABContactAddress getABContactAddress() {
    ABContactAddress[] joins = getArray("ABContactAddress");
    return joins.length == 0 ? null : joins[0];
  }
}
