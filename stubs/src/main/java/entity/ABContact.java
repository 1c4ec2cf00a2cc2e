// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactImpl;
import com.elnovio.ab.domain.archiving.Purgeable;
import com.elnovio.ab.domain.contact.impl.ABContactPurgeInternalImpl;
import com.elnovio.ab.domain.personaldata.purge.DestructionRootPinnablePublicMethods;
import com.elnovio.pl.domain.addressbook.ContactRelationshipValidationException;
import com.elnovio.pl.system.entity.ResyncEvent;
import com.elnovio.pl.system.entity.SpatialPoint;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.internal.EventAwareInternal;
import gw.api.contact.ABContactPublicMethods;
import gw.api.contact.ABContactPurgeMethods;
import gw.api.contact.ABContactPurgeMethodsImpl;
import gw.api.contact.pendingchanges.ABContactPublicMethodsImpl;
import gw.api.validation.ValidationResult;
import gw.api.webservice.exception.DuplicateKeyException;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.util.Pair;
import typekey.ContactBidiRel;
import typekey.ContactTagType;
import typekey.CustomHistoryType;
import typekey.ReviewCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ABContact extends KeyableBean implements ABContactInternal, CommonContact, ABLinkable, gw.ab.history.entity.HistoryEventContainer, HistoryEventContainer, RootInfo, Extractable, Purgeable, DestructionRootPinnablePublicMethods, ABContactPublicMethods, ABContactPurgeMethods, EventAware, EventAwareInternal {
  public static final EntityTypeRef<ABContact> TYPE = new EntityTypeRef<>(ABContact.class, KeyableBean.TYPE, true);
  public static final PropertyRef<IColumnPropertyInfo> NAME_PROP = TYPE.varchar("Name", 255);
  public static final PropertyRef<IColumnPropertyInfo> NAMEDENORM_PROP = TYPE.varchar("NameDenorm", 255);
  public static final PropertyRef<IColumnPropertyInfo> TAXID_PROP = TYPE.varchar("TaxID", 30);
  public static final PropertyRef<IColumnPropertyInfo> KEYWORD_PROP = TYPE.varchar("Keyword", 255);
  public static final PropertyRef<IColumnPropertyInfo> KEYWORDDENORM_PROP = TYPE.varchar("KeywordDenorm", 255);
  public static final PropertyRef<IColumnPropertyInfo> NOTES_PROP = TYPE.varchar("Notes", 4000);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);
  public static final PropertyRef<IColumnPropertyInfo> HOMEPHONE_PROP = TYPE.varchar("HomePhone", 30);
  public static final PropertyRef<IColumnPropertyInfo> HOMEPHONEEXTENSION_PROP = TYPE.varchar("HomePhoneExtension", 30);
  public static final PropertyRef<ITypekeyPropertyInfo> HOMEPHONECOUNTRY_PROP = TYPE.typekey("HomePhoneCountry", typekey.PhoneCountryCode.class);
  public static final PropertyRef<IColumnPropertyInfo> WORKPHONE_PROP = TYPE.varchar("WorkPhone", 30);
  public static final PropertyRef<IColumnPropertyInfo> WORKPHONEEXTENSION_PROP = TYPE.varchar("WorkPhoneExtension", 30);
  public static final PropertyRef<ITypekeyPropertyInfo> WORKPHONECOUNTRY_PROP = TYPE.typekey("WorkPhoneCountry", typekey.PhoneCountryCode.class);
  public static final PropertyRef<IColumnPropertyInfo> FAXPHONE_PROP = TYPE.varchar("FaxPhone", 30);
  public static final PropertyRef<IColumnPropertyInfo> FAXPHONEEXTENSION_PROP = TYPE.varchar("FaxPhoneExtension", 30);
  public static final PropertyRef<ITypekeyPropertyInfo> FAXPHONECOUNTRY_PROP = TYPE.typekey("FaxPhoneCountry", typekey.PhoneCountryCode.class);
  public static final PropertyRef<ITypekeyPropertyInfo> PRIMARYPHONE_PROP = TYPE.typekey("PrimaryPhone", typekey.PrimaryPhoneType.class);
  public static final PropertyRef<ITypekeyPropertyInfo> VALIDATIONLEVEL_PROP = TYPE.typekey("ValidationLevel", typekey.ValidationLevel.class);
  public static final PropertyRef<ITypekeyPropertyInfo> VENDORAVAILABILITY_PROP = TYPE.typekey("VendorAvailability", typekey.VendorAvailabilityType.class);
  public static final PropertyRef<IColumnPropertyInfo> VENDORUNAVAILABLEMESSAGE_PROP = TYPE.varchar("VendorUnavailableMessage", 255);
  public static final PropertyRef<IColumnPropertyInfo> PREFERRED_PROP = TYPE.column("Preferred", Boolean.class);
  public static final PropertyRef<IColumnPropertyInfo> SCORE_PROP = TYPE.column("Score", Integer.class);
  public static final PropertyRef<IColumnPropertyInfo> UPDATESCORE_PROP = TYPE.column("UpdateScore", Boolean.class);
  public static final PropertyRef<IColumnPropertyInfo> LOADCOMMANDID_PROP = TYPE.column("LoadCommandID", Long.class);
  public static final PropertyRef<IColumnPropertyInfo> MINIMUMCRITERIAVERIFIED_PROP = TYPE.column("MinimumCriteriaVerified", Boolean.class, Boolean.FALSE);
  public static final PropertyRef<IColumnPropertyInfo> DONOTDESTROY_PROP = TYPE.column("DoNotDestroy", Boolean.class, Boolean.FALSE);
  public static final PropertyRef<IColumnPropertyInfo> SPATIALPOINTDENORM_PROP = TYPE.column("SpatialPointDenorm", SpatialPoint.class);
  public static final PropertyRef<IColumnPropertyInfo> CREATESTATUS_PROP = TYPE.column("CreateStatus", typekey.ContactCreationApprovalStatus.class, typekey.ContactCreationApprovalStatus.TC_APPROVED);
  public static final PropertyRef<ITypekeyPropertyInfo> SUBTYPE_PROP = TYPE.typekey("Subtype", typekey.ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> PRIMARYADDRESS_PROP = TYPE.link("PrimaryAddress", Address.class);
  public static final PropertyRef<IArrayPropertyInfo> TAGS_PROP = TYPE.ownedArray("Tags", ABContactTag.class, "ABContact");
  public static final PropertyRef<IArrayPropertyInfo> CONTACTADDRESSES_PROP = TYPE.array("ContactAddresses", ABContactAddress.class, "Contact");
  public static final PropertyRef<IArrayPropertyInfo> SOURCERELATEDCONTACTS_PROP = TYPE.array("SourceRelatedContacts", ABContactContact.class, "SrcABContact");
  public static final PropertyRef<IArrayPropertyInfo> TARGETRELATEDCONTACTS_PROP = TYPE.array("TargetRelatedContacts", ABContactContact.class, "RelABContact");
  public static final PropertyRef<IArrayPropertyInfo> CATEGORYSCORES_PROP = TYPE.array("CategoryScores", ABContactCategoryScore.class, "ABContact");
  public static final PropertyRef<IArrayPropertyInfo> ABCONTACTSPECIALISTSERVICES_PROP = TYPE.ownedArray("ABContactSpecialistServices", ABContactSpecialistService.class, "ABContact");
  public static final PropertyRef<IArrayPropertyInfo> PENDINGCONTACTCHANGES_PROP = TYPE.ownedArray("PendingContactChanges", PendingContactChange.class, "ABContact");
  public static final PropertyRef<IArrayPropertyInfo> DOCUMENTLINKS_PROP = TYPE.array("DocumentLinks", ABContactDocumentLink.class, "ABContact");
  public static final PropertyRef<IArrayPropertyInfo> HISTORY_PROP = TYPE.array("History", ContactHistory.class, "ABContact");
  public static final PropertyRef<IArrayPropertyInfo> KEPTMERGEDCONTACTPAIRS_PROP = TYPE.array("KeptMergedContactPairs", MergedContactPair.class, "KeptContact");
  public static final PropertyRef<IArrayPropertyInfo> RETIREDMERGEDCONTACTPAIR_PROP = TYPE.array("RetiredMergedContactPair", MergedContactPair.class, "RetiredContact");

  public ABContact(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactImpl(this);
  }

  public String getName() {
    return (String) getFieldValue("Name");
  }

  public void setName(String value) {
    setFieldValue("Name", value);
  }

  /** A contact shows as its name. */
  public String getDisplayName() {
    return getName() != null ? getName() : super.getDisplayName();
  }

  public String getNameDenorm() {
    return (String) getFieldValue("NameDenorm");
  }

  public void setNameDenorm(String value) {
    setFieldValue("NameDenorm", value);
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

  public String getNotes() {
    return (String) getFieldValue("Notes");
  }

  public void setNotes(String value) {
    setFieldValue("Notes", value);
  }

  public String getLinkID() {
    return (String) getFieldValue("LinkID");
  }

  public String getHomePhone() {
    return (String) getFieldValue("HomePhone");
  }

  public void setHomePhone(String value) {
    setFieldValue("HomePhone", value);
  }

  public String getHomePhoneExtension() {
    return (String) getFieldValue("HomePhoneExtension");
  }

  public void setHomePhoneExtension(String value) {
    setFieldValue("HomePhoneExtension", value);
  }

  public typekey.PhoneCountryCode getHomePhoneCountry() {
    return (typekey.PhoneCountryCode) getFieldValue("HomePhoneCountry");
  }

  public void setHomePhoneCountry(typekey.PhoneCountryCode value) {
    setFieldValue("HomePhoneCountry", value);
  }

  public String getWorkPhone() {
    return (String) getFieldValue("WorkPhone");
  }

  public void setWorkPhone(String value) {
    setFieldValue("WorkPhone", value);
  }

  public String getWorkPhoneExtension() {
    return (String) getFieldValue("WorkPhoneExtension");
  }

  public void setWorkPhoneExtension(String value) {
    setFieldValue("WorkPhoneExtension", value);
  }

  public typekey.PhoneCountryCode getWorkPhoneCountry() {
    return (typekey.PhoneCountryCode) getFieldValue("WorkPhoneCountry");
  }

  public void setWorkPhoneCountry(typekey.PhoneCountryCode value) {
    setFieldValue("WorkPhoneCountry", value);
  }

  public String getFaxPhone() {
    return (String) getFieldValue("FaxPhone");
  }

  public void setFaxPhone(String value) {
    setFieldValue("FaxPhone", value);
  }

  public String getFaxPhoneExtension() {
    return (String) getFieldValue("FaxPhoneExtension");
  }

  public void setFaxPhoneExtension(String value) {
    setFieldValue("FaxPhoneExtension", value);
  }

  public typekey.PhoneCountryCode getFaxPhoneCountry() {
    return (typekey.PhoneCountryCode) getFieldValue("FaxPhoneCountry");
  }

  public void setFaxPhoneCountry(typekey.PhoneCountryCode value) {
    setFieldValue("FaxPhoneCountry", value);
  }

  public typekey.PrimaryPhoneType getPrimaryPhone() {
    return (typekey.PrimaryPhoneType) getFieldValue("PrimaryPhone");
  }

  public void setPrimaryPhone(typekey.PrimaryPhoneType value) {
    setFieldValue("PrimaryPhone", value);
  }

  public typekey.ValidationLevel getValidationLevel() {
    return (typekey.ValidationLevel) getFieldValue("ValidationLevel");
  }

  public void setValidationLevel(typekey.ValidationLevel value) {
    setFieldValue("ValidationLevel", value);
  }

  public typekey.VendorAvailabilityType getVendorAvailability() {
    return (typekey.VendorAvailabilityType) getFieldValue("VendorAvailability");
  }

  public void setVendorAvailability(typekey.VendorAvailabilityType value) {
    setFieldValue("VendorAvailability", value);
  }

  public String getVendorUnavailableMessage() {
    return (String) getFieldValue("VendorUnavailableMessage");
  }

  public void setVendorUnavailableMessage(String value) {
    setFieldValue("VendorUnavailableMessage", value);
  }

  public Boolean isPreferred() {
    return (Boolean) getFieldValue("Preferred");
  }

  public void setPreferred(Boolean value) {
    setFieldValue("Preferred", value);
  }

  public Integer getScore() {
    return (Integer) getFieldValue("Score");
  }

  public void setScore(Integer value) {
    setFieldValue("Score", value);
  }

  public Boolean isUpdateScore() {
    return (Boolean) getFieldValue("UpdateScore");
  }

  public void setUpdateScore(Boolean value) {
    setFieldValue("UpdateScore", value);
  }

  public Long getLoadCommandID() {
    return (Long) getFieldValue("LoadCommandID");
  }

  public void setLoadCommandID(Long value) {
    setFieldValue("LoadCommandID", value);
  }

  public Boolean isMinimumCriteriaVerified() {
    return (Boolean) getFieldValue("MinimumCriteriaVerified");
  }

  public void setMinimumCriteriaVerified(Boolean value) {
    setFieldValue("MinimumCriteriaVerified", value);
  }

  public Boolean isDoNotDestroy() {
    return (Boolean) getFieldValue("DoNotDestroy");
  }

  public void setDoNotDestroy(Boolean value) {
    setFieldValue("DoNotDestroy", value);
  }

  public SpatialPoint getSpatialPointDenorm() {
    return (SpatialPoint) getFieldValue("SpatialPointDenorm");
  }

  public void setSpatialPointDenorm(SpatialPoint value) {
    setFieldValue("SpatialPointDenorm", value);
  }

  public typekey.ContactCreationApprovalStatus getCreateStatus() {
    return (typekey.ContactCreationApprovalStatus) getFieldValue("CreateStatus");
  }

  public void setCreateStatus(typekey.ContactCreationApprovalStatus value) {
    setFieldValue("CreateStatus", value);
  }

  public Address getPrimaryAddress() {
    return (Address) getLinkValue("PrimaryAddress");
  }

  public void setPrimaryAddress(Address value) {
    setLinkValue("PrimaryAddress", value);
  }

  public ABContactTag[] getTags() {
    return getArray("Tags");
  }

  public void addToTags(ABContactTag element) {
    addToArray("Tags", element);
  }

  public void removeFromTags(ABContactTag element) {
    removeFromArray("Tags", element);
  }

  public ABContactAddress[] getContactAddresses() {
    return getArray("ContactAddresses");
  }

  public void addToContactAddresses(ABContactAddress element) {
    addToArray("ContactAddresses", element);
  }

  public void removeFromContactAddresses(ABContactAddress element) {
    removeFromArray("ContactAddresses", element);
  }

  public ABContactContact[] getSourceRelatedContacts() {
    return getArray("SourceRelatedContacts");
  }

  public void addToSourceRelatedContacts(ABContactContact element) {
    addToArray("SourceRelatedContacts", element);
  }

  public void removeFromSourceRelatedContacts(ABContactContact element) {
    removeFromArray("SourceRelatedContacts", element);
  }

  public ABContactContact[] getTargetRelatedContacts() {
    return getArray("TargetRelatedContacts");
  }

  public void addToTargetRelatedContacts(ABContactContact element) {
    addToArray("TargetRelatedContacts", element);
  }

  public void removeFromTargetRelatedContacts(ABContactContact element) {
    removeFromArray("TargetRelatedContacts", element);
  }

  public ABContactCategoryScore[] getCategoryScores() {
    return getArray("CategoryScores");
  }

  public void addToCategoryScores(ABContactCategoryScore element) {
    addToArray("CategoryScores", element);
  }

  public void removeFromCategoryScores(ABContactCategoryScore element) {
    removeFromArray("CategoryScores", element);
  }

  public ABContactSpecialistService[] getABContactSpecialistServices() {
    return getArray("ABContactSpecialistServices");
  }

  public void addToABContactSpecialistServices(ABContactSpecialistService element) {
    addToArray("ABContactSpecialistServices", element);
  }

  public void removeFromABContactSpecialistServices(ABContactSpecialistService element) {
    removeFromArray("ABContactSpecialistServices", element);
  }

  public PendingContactChange[] getPendingContactChanges() {
    return getArray("PendingContactChanges");
  }

  public void addToPendingContactChanges(PendingContactChange element) {
    addToArray("PendingContactChanges", element);
  }

  public void removeFromPendingContactChanges(PendingContactChange element) {
    removeFromArray("PendingContactChanges", element);
  }

  public ABContactDocumentLink[] getDocumentLinks() {
    return getArray("DocumentLinks");
  }

  public void addToDocumentLinks(ABContactDocumentLink element) {
    addToArray("DocumentLinks", element);
  }

  public void removeFromDocumentLinks(ABContactDocumentLink element) {
    removeFromArray("DocumentLinks", element);
  }

  public ContactHistory[] getHistory() {
    return getArray("History");
  }

  public MergedContactPair[] getKeptMergedContactPairs() {
    return getArray("KeptMergedContactPairs");
  }

  public void addToKeptMergedContactPairs(MergedContactPair element) {
    addToArray("KeptMergedContactPairs", element);
  }

  public void removeFromKeptMergedContactPairs(MergedContactPair element) {
    removeFromArray("KeptMergedContactPairs", element);
  }

  public String getPrimaryPhoneValue() {
    return ((ABContactImpl) impl()).getPrimaryPhoneValue();
  }

  public String getPrimarySortValue() {
    return ((ABContactImpl) impl()).getPrimarySortValue();
  }

  public String getSecondarySortValue() {
    return ((ABContactImpl) impl()).getSecondarySortValue();
  }

  public String getTertiarySortValue() {
    return ((ABContactImpl) impl()).getTertiarySortValue();
  }

  public String getQuaternarySortValue() {
    return ((ABContactImpl) impl()).getQuaternarySortValue();
  }

  public void updateScores() {
    ((ABContactImpl) impl()).updateScores();
  }

  public void setAllCategoryScores(Map<ReviewCategory, Integer> scoreByCategory) {
    ((ABContactImpl) impl()).setAllCategoryScores(scoreByCategory);
  }

  public ABContactCategoryScore[] getSortedCategoryScores() {
    return ((ABContactImpl) impl()).getSortedCategoryScores();
  }

  public void clearAllCategoryScores() {
    ((ABContactImpl) impl()).clearAllCategoryScores();
  }

  public String getExternalUpdateApp() {
    return ((ABContactImpl) impl()).getExternalUpdateApp();
  }

  public void setExternalUpdateApp(String value) {
    ((ABContactImpl) impl()).setExternalUpdateApp(value);
  }

  public String getExternalUpdateUser() {
    return ((ABContactImpl) impl()).getExternalUpdateUser();
  }

  public void setExternalUpdateUser(String value) {
    ((ABContactImpl) impl()).setExternalUpdateUser(value);
  }

  public ABContact deepCopyNonPersisting() {
    return ((ABContactImpl) impl()).deepCopyNonPersisting();
  }

  public void replaceWith(ABContact replacedContact) {
    ((ABContactImpl) impl()).replaceWith(replacedContact);
  }

  public ABContact getReplacementContact() {
    return ((ABContactImpl) impl()).getReplacementContact();
  }

  public Boolean getHasPendingUpdates() {
    return ((ABContactImpl) impl()).getHasPendingUpdates();
  }

  public List<SpecialistService> getSpecialistServices() {
    return ((ABContactImpl) impl()).getSpecialistServices();
  }

  public void setSpecialistServices(List<SpecialistService> value) {
    ((ABContactImpl) impl()).setSpecialistServices(value);
  }

  public Address[] getAllAddresses() {
    return ((ABContactImpl) impl()).getAllAddresses();
  }

  public Address[] getSecondaryAddresses() {
    return ((ABContactImpl) impl()).getSecondaryAddresses();
  }

  public void makePrimaryAddress(Address object) {
    ((ABContactImpl) impl()).makePrimaryAddress(object);
  }

  public void removeAddress(Address object) {
    ((ABContactImpl) impl()).removeAddress(object);
  }

  public void addAddress(Address object) {
    ((ABContactImpl) impl()).addAddress(object);
  }

  public void addContactContact(ABContactContact object) {
    ((ABContactImpl) impl()).addContactContact(object);
  }

  public void removeContactContact(ABContactContact object) {
    ((ABContactImpl) impl()).removeContactContact(object);
  }

  public ABContactContact[] getAllContactContacts() {
    return ((ABContactImpl) impl()).getAllContactContacts();
  }

  public ContactBidiRel[] getPossibleBidiRelsToContact(ABContact value) {
    return ((ABContactImpl) impl()).getPossibleBidiRelsToContact(value);
  }

  public boolean isVendor() {
    return ((ABContactImpl) impl()).isVendor();
  }

  public Document[] getDocuments() {
    return ((ABContactImpl) impl()).getDocuments();
  }

  public void removeFromDocuments(Document elt) {
    ((ABContactImpl) impl()).removeFromDocuments(elt);
  }

  public History addHistory(CustomHistoryType eventType, String description) {
    return ((ABContactImpl) impl()).addHistory(eventType, description);
  }

  public void markPurgeReady() {
    ((ABContactImpl) impl()).markPurgeReady();
  }

  public void markDoNotDestroy(Boolean value) {
    ((ABContactImpl) impl()).markDoNotDestroy(value);
  }

  public ContactTagType[] getTagTypes() {
    return ((ABContactImpl) impl()).getTagTypes();
  }

  public void setTagTypes(ContactTagType[] value) {
    ((ABContactImpl) impl()).setTagTypes(value);
  }

  public ValidationResult validate() {
    return ((ABContactImpl) impl()).validate();
  }

  public <T extends Bean> T copyNonPersisting(T source) {
    return ((ABContactImpl) impl()).copyNonPersisting(source);
  }

  public void addContactByRelationship(ContactBidiRel rel, ABContact newContact) throws ContactRelationshipValidationException {
    ((ABContactImpl) impl()).addContactByRelationship(rel, newContact);
  }

  public void addToDocuments(Document elt) throws DuplicateKeyException {
    ((ABContactImpl) impl()).addToDocuments(elt);
  }

  public void addToDocuments(Document[] elements) throws DuplicateKeyException {
    ((ABContactImpl) impl()).addToDocuments(elements);
  }

  public String getExternal_PublicID() {
    return ((ABContactImpl) impl()).getExternal_PublicID();
  }

  public void setExternal_PublicID(String value) {
    ((ABContactImpl) impl()).setExternal_PublicID(value);
  }

  public String getExternal_UniqueID() {
    return ((ABContactImpl) impl()).getExternal_UniqueID();
  }

  public void setExternal_UniqueID(String value) {
    ((ABContactImpl) impl()).setExternal_UniqueID(value);
  }

  public void setLinkID(String value) {
    ((ABContactImpl) impl()).setLinkID(value);
  }

  public void setLinkIDIfNotSet() {
    ((ABContactImpl) impl()).setLinkIDIfNotSet();
  }

  public void resetLinkID() {
    ((ABContactImpl) impl()).resetLinkID();
  }

  public void beforeInsert() {
    ((ABContactImpl) impl()).beforeInsert();
  }

  public void setPublicID(String publicID) {
    ((ABContactImpl) impl()).setPublicID(publicID);
  }

  /** Removal runs the contact's own rules (client-system check, duplicate pairs, history). */
  public void remove() {
    ((ABContactImpl) impl()).remove();
  }

  private ABContactPurgeInternalImpl _purge;

  private synchronized ABContactPurgeInternalImpl purge() {
    if (_purge == null) {
      _purge = new ABContactPurgeInternalImpl(this);
    }
    return _purge;
  }

  public void purgeImmediately() throws TransactionException {
    purge().purgeImmediately();
  }

  public Extractable getRoot() {
    return purge().getRoot();
  }

  public boolean isEditableWithPendingUpdate() {
    return new ABContactPublicMethodsImpl(this).isEditableWithPendingUpdate();
  }

  public List<Pair<IEntityType, List<Key>>> getNonGraphBeansToPurge() {
    return new ABContactPurgeMethodsImpl().getNonGraphBeansToPurge();
  }

  /**
   * Events are only collected in this in-memory list, and a bundle commit here neither sends nor
   * clears them, unlike the platform, which hands the events added to an entity to messaging when
   * its bundle commits.
   */
  private final List<Object> _events = new ArrayList<>();

  /** Raises an event on this contact; the events are kept for the messaging to read. */
  public void addEvent(String eventName) {
    _events.add(eventName);
  }

  public void addEvent(ResyncEvent event) {
    _events.add(event);
  }

  /** The events raised on this bean: names and resync events, in order. */
  public List<Object> getAddedEvents() {
    return _events;
  }

  public boolean isTemporary() {
    return getID().isTemporary();
  }

  /** The contact's subtype code. */
  public typekey.ABContact getSubtype() {
    return (typekey.ABContact) getIntrinsicType().getSubtypeTypeKey();
  }

  /** The merge that retired this contact, if any (the pair whose RetiredContact is this one). */
  public MergedContactPair getRetiredMergedContactPair() {
    MergedContactPair[] pairs = getArray("RetiredMergedContactPair");
    return pairs.length == 0 ? null : pairs[0];
  }

  public void setRetiredMergedContactPair(MergedContactPair value) {
    // This stub adds the pair to the backing array instead of setting a link, so after a second
    // call getRetiredMergedContactPair still returns the first pair, unlike the platform's
    // one-to-one setter, which replaces the pair.
    addToArray("RetiredMergedContactPair", value);
  }
}
