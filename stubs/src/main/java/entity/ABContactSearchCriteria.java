// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactSearchCriteriaInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactSearchCriteriaImpl;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.service.search.config.CriteriaDef;
import gw.api.database.IQueryBeanResult;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpecWithoutPaging;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.TypeKey;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.Map;

public class ABContactSearchCriteria extends KeyableBean implements ABContactSearchCriteriaInternal, gw.ab.addressbook.entity.ABContactSearchCriteria {
  public static final EntityTypeRef<ABContactSearchCriteria> TYPE = new EntityTypeRef<>(ABContactSearchCriteria.class, KeyableBean.TYPE);
  public static final PropertyRef<ITypekeyPropertyInfo> CONTACTSUBTYPE_PROP = TYPE.typekey("ContactSubtype", typekey.ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> KEYWORD_PROP = TYPE.varchar("Keyword", 255);
  public static final PropertyRef<IColumnPropertyInfo> KEYWORDDENORM_PROP = TYPE.varchar("KeywordDenorm", 255);
  public static final PropertyRef<IColumnPropertyInfo> FIRSTNAME_PROP = TYPE.varchar("FirstName", 30);
  public static final PropertyRef<IColumnPropertyInfo> TAXID_PROP = TYPE.varchar("TaxID", 30);
  public static final PropertyRef<ITypekeyPropertyInfo> VENDORTYPE_PROP = TYPE.typekey("VendorType", typekey.VendorType.class);
  public static final PropertyRef<IColumnPropertyInfo> ORGANIZATIONNAME_PROP = TYPE.varchar("OrganizationName", 255);
  public static final PropertyRef<IColumnPropertyInfo> PREFERREDVENDORS_PROP = TYPE.column("PreferredVendors", Boolean.class);
  public static final PropertyRef<IColumnPropertyInfo> ALLTAGSREQUIRED_PROP = TYPE.column("AllTagsRequired", Boolean.class);
  public static final PropertyRef<IColumnPropertyInfo> IGNORECOUNTRY_PROP = TYPE.column("IgnoreCountry", Boolean.class);
  public static final PropertyRef<ILinkPropertyInfo> ADDRESS_PROP = TYPE.link("Address", Address.class);
  public static final PropertyRef<ILinkPropertyInfo> PROXIMITYSEARCHCENTER_PROP = TYPE.link("ProximitySearchCenter", Address.class);
  public static final PropertyRef<ILinkPropertyInfo> PROXIMITYSEARCHPARAMETERS_PROP = TYPE.link("ProximitySearchParameters", ProximitySearchParameters.class);
  public static final PropertyRef<ILinkPropertyInfo> RELATEDABCONTACTSEARCHCRITERIA_PROP = TYPE.link("RelatedABContactSearchCriteria", RelatedABContactSearchCriteria.class);
  public static final PropertyRef<IArrayPropertyInfo> TAGS_PROP = TYPE.array("Tags", ABContactSearchCriteriaTag.class, "SearchCriteria");
  public static final PropertyRef<IArrayPropertyInfo> SPECIALISTSERVICES_PROP = TYPE.array("SpecialistServices", ABContactSearchCriteriaSpecialistService.class, "SearchCriteria");

  public ABContactSearchCriteria(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  protected Object createImpl() {
    return new ABContactSearchCriteriaImpl(this);
  }

  public typekey.ABContact getContactSubtype() {
    return (typekey.ABContact) getFieldValue("ContactSubtype");
  }

  public void setContactSubtype(typekey.ABContact value) {
    setFieldValue("ContactSubtype", value);
  }

  public String getKeyword() {
    return (String) getFieldValue("Keyword");
  }

  public void setKeyword(String value) {
    setFieldValue("Keyword", value);
  }

  public String getKeywordDenorm() {
    return (String) getFieldValue("KeywordDenorm");
  }

  public void setKeywordDenorm(String value) {
    setFieldValue("KeywordDenorm", value);
  }

  public String getFirstName() {
    return (String) getFieldValue("FirstName");
  }

  public void setFirstName(String value) {
    setFieldValue("FirstName", value);
  }

  public String getTaxID() {
    return (String) getFieldValue("TaxID");
  }

  public void setTaxID(String value) {
    setFieldValue("TaxID", value);
  }

  public typekey.VendorType getVendorType() {
    return (typekey.VendorType) getFieldValue("VendorType");
  }

  public void setVendorType(typekey.VendorType value) {
    setFieldValue("VendorType", value);
  }

  public String getOrganizationName() {
    return (String) getFieldValue("OrganizationName");
  }

  public void setOrganizationName(String value) {
    setFieldValue("OrganizationName", value);
  }

  public Boolean isPreferredVendors() {
    return (Boolean) getFieldValue("PreferredVendors");
  }

  public void setPreferredVendors(Boolean value) {
    setFieldValue("PreferredVendors", value);
  }

  public Boolean isAllTagsRequired() {
    return (Boolean) getFieldValue("AllTagsRequired");
  }

  public void setAllTagsRequired(Boolean value) {
    setFieldValue("AllTagsRequired", value);
  }

  public Boolean isIgnoreCountry() {
    return (Boolean) getFieldValue("IgnoreCountry");
  }

  public void setIgnoreCountry(Boolean value) {
    setFieldValue("IgnoreCountry", value);
  }

  public Address getAddress() {
    return (Address) getLinkValue("Address");
  }

  public void setAddress(Address value) {
    setLinkValue("Address", value);
  }

  public Address getProximitySearchCenter() {
    return (Address) getLinkValue("ProximitySearchCenter");
  }

  public void setProximitySearchCenter(Address value) {
    setLinkValue("ProximitySearchCenter", value);
  }

  public ProximitySearchParameters getProximitySearchParameters() {
    return (ProximitySearchParameters) getLinkValue("ProximitySearchParameters");
  }

  public void setProximitySearchParameters(ProximitySearchParameters value) {
    setLinkValue("ProximitySearchParameters", value);
  }

  public RelatedABContactSearchCriteria getRelatedABContactSearchCriteria() {
    return (RelatedABContactSearchCriteria) getLinkValue("RelatedABContactSearchCriteria");
  }

  public void setRelatedABContactSearchCriteria(RelatedABContactSearchCriteria value) {
    setLinkValue("RelatedABContactSearchCriteria", value);
  }

  public ABContactSearchCriteriaTag[] getTags() {
    return getArray("Tags");
  }

  public void setTags(ABContactSearchCriteriaTag[] value) {
    setArrayValue("Tags", value);
  }

  public void addToTags(ABContactSearchCriteriaTag element) {
    addToArray("Tags", element);
  }

  public void removeFromTags(ABContactSearchCriteriaTag element) {
    removeFromArray("Tags", element);
  }

  public ABContactSearchCriteriaSpecialistService[] getSpecialistServices() {
    return getArray("SpecialistServices");
  }

  public void addToSpecialistServices(ABContactSearchCriteriaSpecialistService element) {
    addToArray("SpecialistServices", element);
  }

  public void removeFromSpecialistServices(ABContactSearchCriteriaSpecialistService element) {
    removeFromArray("SpecialistServices", element);
  }

  public IQueryBeanResult performSearch(boolean useCache) {
    return ((ABContactSearchCriteriaImpl) impl()).performSearch(useCache);
  }

  public IQueryBeanResult performSearch(boolean performPermissionCheck, ABContactSearchSpecWithoutPaging contactSearchSpec) {
    return ((ABContactSearchCriteriaImpl) impl()).performSearch(performPermissionCheck, contactSearchSpec);
  }

  public IQueryBeanResult<ABContact> performSearch(boolean performPermissionCheck, QueryBasedQueryFilter entitySecFilter) {
    return ((ABContactSearchCriteriaImpl) impl()).performSearch(performPermissionCheck, entitySecFilter);
  }

  public typekey.ABContact[] getAvailableSubtypes(IType contactSubtypeType) {
    return ((ABContactSearchCriteriaImpl) impl()).getAvailableSubtypes(contactSubtypeType);
  }

  public IType getContactSubtypeType() {
    return ((ABContactSearchCriteriaImpl) impl()).getContactSubtypeType();
  }

  public void setSearchableContactSubtype(TypeKey type) {
    ((ABContactSearchCriteriaImpl) impl()).setSearchableContactSubtype(type);
  }

  public boolean isProximitySearch() {
    return ((ABContactSearchCriteriaImpl) impl()).isProximitySearch();
  }

  public boolean isValidProximitySearch() {
    return ((ABContactSearchCriteriaImpl) impl()).isValidProximitySearch();
  }

  public TableObject getJoinToAddressTable() {
    return ((ABContactSearchCriteriaImpl) impl()).getJoinToAddressTable();
  }

  public void setCity(String value) {
    ((ABContactSearchCriteriaImpl) impl()).setCity(value);
  }

  public void setState(typekey.State value) {
    ((ABContactSearchCriteriaImpl) impl()).setState(value);
  }

  public void setPostalCode(String value) {
    ((ABContactSearchCriteriaImpl) impl()).setPostalCode(value);
  }

  public void prepareForProximitySearch() {
    ((ABContactSearchCriteriaImpl) impl()).prepareForProximitySearch();
  }

  public CriteriaDef getAddressCriteriaDef() {
    return ((ABContactSearchCriteriaImpl) impl()).getAddressCriteriaDef();
  }

  public Map<IType, CriteriaDef> getContactCriteriaDefsByType() {
    return ((ABContactSearchCriteriaImpl) impl()).getContactCriteriaDefsByType();
  }

  public Map<IType, CriteriaDef> getRelatedContactCriteriaDefsByType() {
    return ((ABContactSearchCriteriaImpl) impl()).getRelatedContactCriteriaDefsByType();
  }
}
