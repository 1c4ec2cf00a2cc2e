/*
 * Implements the behaviour behind an address-book contact entity, acting as a proxy that holds the
 * entity as its owner and forwards most simple getters and setters to it. Insert and update
 * callbacks normalize the contact before it is saved: they drop duplicate tags, clear a stray name
 * on persons, run an optional creation-validation plugin, copy the keyword, and bring vendor
 * fields into line with the vendor tag. Common-contact, link-ID, validation and tag-type work is
 * passed to four delegate objects, each built around the same entity in the constructor. Removal
 * and merging share one path that checks client systems, retires duplicate pairs, records history
 * and then removes the bean. Phone formatting, scoring, document links and specialist-service
 * links are also handled here.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.domain.archiving.Purgeable;
import com.elnovio.ab.domain.contact.ABContactUtilInternal;
import com.elnovio.ab.domain.contact.TooLooseContactCreateCriteriaExceptionInternal;
import com.elnovio.ab.domain.personaldata.purge.DestructionRootPinnablePublicMethods;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.pl.domain.addressbook.ContactRelationshipValidationException;
import com.elnovio.pl.domain.contact.CommonCategoryScoreUtil;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.domain.contact.impl.CommonContactImpl;
import com.elnovio.pl.domain.contact.impl.CommonContactImplCallback;
import com.elnovio.pl.domain.contact.impl.CommonContactInternalMethods;
import com.elnovio.pl.domain.validation.impl.ValidatableImpl;
import com.elnovio.pl.domain.validation.impl.ValidatableInternalMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.RemoveCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.integration.plugins.PluginDef;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.UserMessage;
import com.elnovio.pl.system.typelist.ValidationLevelUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;
import com.elnovio.pl.web.validation.InternalValidationResult;

import entity.ABContactAddress;
import entity.ABContactCategoryScore;
import entity.ABContactContact;
import entity.ABContactDocumentLink;
import entity.ABContactSpecialistService;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Address;
import entity.CommonContact;
import entity.CommonContactAddress;
import entity.CommonContactContact;
import entity.ContactHistory;
import entity.Document;
import entity.DuplicateContactPair;
import entity.History;
import entity.KeyableBean;
import entity.MergedContactPair;
import entity.PendingContactChange;
import entity.PendingContactUpdate;
import entity.SpecialistService;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.document.DocumentsUtil;
import gw.ab.history.entity.HistoryEventContainer;
import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.locale.DisplayKey;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import gw.api.util.DisplayableException;
import gw.api.util.PhoneUtil;
import gw.api.util.TypeUtil;
import gw.api.util.phone.GWPhoneNumber;
import gw.api.util.phone.GWPhoneNumberBuilder;
import gw.api.validation.ValidationResult;
import gw.api.web.contact.PendingContactChangeUtil;
import gw.api.webservice.exception.DuplicateKeyException;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;
import gw.plugin.ClientSystemPlugin;
import gw.plugin.ContactCommunicationException;
import gw.plugin.contact.IABContactScoringPlugin;
import gw.plugin.contact.ValidateABContactCreationPlugin;
import gw.plugin.contact.ValidateABContactCreationPluginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.ContactBidiRel;
import typekey.ContactCreationApprovalStatus;
import typekey.ContactTagType;
import typekey.CustomHistoryType;
import typekey.PhoneCountryCode;
import typekey.PhoneType;
import typekey.PrimaryPhoneType;
import typekey.ReviewCategory;
import typekey.ValidationLevel;
import typekey.VendorAvailabilityType;

/**
 * Proxy for one address-book contact entity; it serves several contact interfaces by mixing its
 * own logic with calls to the delegates below.
 */
@SuppressWarnings("deprecation")
public class ABContactImpl extends AbstractEditableRetireableBeanProxy
  implements
    InsertCallback,
    UpdateCallback,
    RemoveCallback,
    CommonContactImplCallback,
    ABContact,
    ABLinkableInternal,
    HistoryEventContainer,
    CommonContactInternalMethods,
    ValidatableInternalMethods,
    ABContactInternal,
    Purgeable,
    DestructionRootPinnablePublicMethods
 {
  /**
   * Delegate for link-ID and external ID handling; its beforeInsert is called first when the
   * contact is inserted.
   */
  private final ABLinkableImpl			_abLinkableDelegate;
  /**
   * Delegate for address and contact-to-contact relationship logic shared by contact types;
   * relationship validation also comes from here.
   */
  private final CommonContactImpl		_commonContactDelegate;
  /**
   * Delegate that holds and builds validation results; validate() starts from its result and then
   * adds relationship errors.
   */
  private final ValidatableImpl			_validatableDelegate;
  /**
   * Adapter delegate that reads and writes the contact's tags as tag types; isVendor scans its
   * result.
   */
  private final ABContactCommonContactAdapter _commonContactAdapterDelegate;

  /**
   * Plain in-memory fields for the external application and user that caused the current change;
   * they are not written through to the owner entity.
   */
  private String _externalUpdateApp;
  private String _externalUpdateUser;

  /**
   * Every delegate wraps the same entity passed to the proxy, so changes made through any of them
   * are seen by all the others.
   */
  public ABContactImpl(final entity.ABContact contact) {
    super(contact);
    this._abLinkableDelegate = new ABLinkableImpl(contact);
    this._commonContactDelegate = new CommonContactImpl(contact);
    this._validatableDelegate = new ValidatableImpl(contact);
    this._commonContactAdapterDelegate = new ABContactCommonContactAdapter(contact);
  }

  @Override
  protected entity.ABContact getOwner() {
    // Narrows the owner to the address-book contact type, which the constructor always receives.
    return (entity.ABContact) super.getOwner();
  }

  @Override
  public void markPurgeReady() {
    // Marking a contact purge-ready is not supported, so callers always get an exception.
    throw new UnsupportedOperationException(DisplayKey.get("Java.ABContact.Purge.MarkPurgeReadyUnsupported"));
  }

  @Override
  public void markDoNotDestroy(final Boolean value) {
    // The do-not-destroy flag is stored on the entity through its internal interface, not on this
    // proxy.
    com.elnovio.ab.system.internal.InternalMethods.asABContactInternal(getOwner()).setDoNotDestroy(value);
  }

  /**
   * @return value of primary phone number as a string
   */
  @Override
  public String getPrimaryPhoneValue() {
    // Starts as null and stays null only if no usable phone is found; null is the "no phone"
    // result.
    String phone = null;

    final PrimaryPhoneType primPhone = getPrimaryPhone();
    // The primary phone choice is tried first; MOBILE maps to the cell phone only on person types,
    // so for a company with primary MOBILE no branch matches and the fallback below runs.
    if (null != primPhone) {
      // try to convert the specified primary phone to a PhoneType
      if (TypeUtil.isNominallyOrStructurallyAssignable(ABPerson.TYPE.get(), getOwner().getIntrinsicType())
        && PrimaryPhoneType.TC_MOBILE.equals(primPhone)) {
        phone = convertPrimaryPhoneValue(PhoneType.TC_CELL);
      } else if (PrimaryPhoneType.TC_HOME.equals(primPhone)) {
        phone = convertPrimaryPhoneValue(PhoneType.TC_HOME);
      } else if (PrimaryPhoneType.TC_WORK.equals(primPhone)) {
        phone = convertPrimaryPhoneValue(PhoneType.TC_WORK);
      }
    }

    // if no primary phone, try the user's work phone, home phone, cell phone
    // in that order
    if (null == phone) {
      // Fallback order is work, then home, then cell; for example a contact with no work number
      // but a home number returns the formatted home number.
      phone = convertPrimaryPhoneValue(PhoneType.TC_WORK);
      if (null == phone) {
        phone = convertPrimaryPhoneValue(PhoneType.TC_HOME);
      }
      // Cell phone properties exist only on some types, so the property is looked up by name
      // before trying it; otherwise convertPrimaryPhoneValue would find no property.
      if (null == phone
        && null != getIntrinsicType().getTypeInfo().getProperty("CellPhone")) {
        // the cell phone is only used when the type defines it
        phone = convertPrimaryPhoneValue(PhoneType.TC_CELL);
      }
    }
    return phone;
  }

  /**
   * Reads the number, extension and country for one phone type and formats it; returns null when
   * the number is null or the type is not matched.
   */
  private String convertPrimaryPhoneValue(final PhoneType primPhone) {
    String phone = null;
    String extension = null;
    PhoneCountryCode phoneCountryCode = null;
    // Cell phone fields are read through reflection by property name because only some contact
    // types define them.
    if (primPhone.equals(PhoneType.TC_CELL)) {
      phone = (String) getIntrinsicType().getTypeInfo().getProperty("CellPhone")
        .getAccessor().getValue(getOwner());
      extension = (String) getIntrinsicType().getTypeInfo()
        .getProperty("CellPhoneExtension").getAccessor().getValue(getOwner());
      phoneCountryCode = (PhoneCountryCode) getIntrinsicType().getTypeInfo()
        .getProperty("CellPhoneCountry").getAccessor().getValue(getOwner());
    } else if (primPhone.equals(PhoneType.TC_HOME)) {
      phone = getHomePhone();
      extension = getHomePhoneExtension();
      phoneCountryCode = getHomePhoneCountry();
    } else if (primPhone.equals(PhoneType.TC_WORK)) {
      phone = getWorkPhone();
      extension = getWorkPhoneExtension();
      phoneCountryCode = getWorkPhoneCountry();
    } else if (primPhone.equals(PhoneType.TC_FAX)) {
      phone = getFaxPhone();
      extension = getFaxPhoneExtension();
      phoneCountryCode = getFaxPhoneCountry();
    }
    // A missing country falls back to the system default, so a stored number is always formatted
    // with some country code.
    if (phoneCountryCode == null) {
      phoneCountryCode = PhoneUtil.getDefaultPhoneCountryCode();
    }
    if (phone != null) {
      // The extension may be null; the builder receives it as is.
      final GWPhoneNumber gwPhoneNumber = new GWPhoneNumberBuilder().withCountryCode(phoneCountryCode).withNationalNumber(phone).withExtension(extension).build();
      // Formatting is relative to the user's default country, so the same number can print
      // differently for users in other countries.
      return gwPhoneNumber.formatWithLocalizedExtension(PhoneUtil.getUserDefaultPhoneCountry());
    }
    return null;
  }

  @Override
  public ValidationResult validate() {
    // Starts from the delegate's result, then appends relationship errors to that same result
    // object.
    final ValidationResult validationResult = _validatableDelegate.validate();

    final UserMessage[] validationFailures = validateRelationships().getErrors();
    ValidationLevel currValidationLevel = getValidationLevel();
    // With no stored level, relationship errors are rejected at the default level, which is
    // LOADSAVE for this class.
    if (currValidationLevel == null) {
      // default to the default validation level if no value set.
      currValidationLevel = getDefaultValidationLevel();
    }
    // Each relationship error becomes one rejection on this contact's ID, localized for the
    // current user.
    for (int i = 0; i < validationFailures.length; i++) {
      final UserMessage validationFailure = validationFailures[i];
      validationResult.reject(this.getID(), null, null, currValidationLevel, validationFailure.localize(), null, null, null);
    }

    // Set the ValidationLevel value
    final ValidationLevel validationLevel = validationResult.getValidationLevelPassed();
    // The stored level only ever rises: it is overwritten only when the level just passed exceeds
    // the stored one.
    if (ValidationLevelUtil.exceedsLevel(validationLevel,
      getValidationLevel())) {
      this.setValidationLevel(validationLevel);
    }

    return validationResult;
  }

  @Override
  public void beforeInsert() {
    // The link delegate runs before anything else on insert; beforeUpdate does not call it.
    _abLinkableDelegate.beforeInsert();
    // Tags and name are cleaned before the plugin sees the contact, so the plugin checks the
    // normalized state.
    removeDuplicateTagTypes();
    removeUnusedNameFields();

    // When the creation-validation plugin is enabled and rejects the contact, the insert fails
    // with its message and the remaining steps do not run.
    if (PLDependencies.getPluginConfig().isPluginEnabled(ValidateABContactCreationPlugin.class)) {
      final ValidateABContactCreationPlugin plugin = (ValidateABContactCreationPlugin) PLDependencies.getPluginConfig().getPlugin(ValidateABContactCreationPlugin.class);
      final ValidateABContactCreationPluginResult result = plugin.validateCanCreate(getOwner());
      if (!result.isValid()) {
        throw new TooLooseContactCreateCriteriaExceptionInternal(result.getErrorMessage());
      }
    }

    // The keyword is recomputed on every insert and update, after the name may have been cleared
    // above.
    updateKeyword();

    // make sure all the necessary vendor fields are set
    fixContactForVendorTagRequirements();
    // The fix step runs first so the check that follows normally passes; the check still throws if
    // the fields stay inconsistent.
    checkVendorRequirements();
  }

  @Override
  public void resetLinkID() {
    _abLinkableDelegate.resetLinkID();
  }

  @Override
  public void beforeUpdate() {
    removeDuplicateTagTypes();
    removeUnusedNameFields();

    // A contact must keep at least one tag after duplicates are removed; an update that leaves
    // none fails.
    if (this.getTags().length == 0) {
      throw new IllegalStateException(new com.elnovio.pl.system.locale.DisplayKey("Java.Contact.Error.UpdateNoTags").localize());
    }

    updateKeyword();

    // make sure all the necessary vendor fields are set
    fixContactForVendorTagRequirements();
    checkVendorRequirements();
  }

  /**
   * Person types use first and last name fields, so a set Name is logged and cleared; non-person
   * types keep their Name.
   */
  private void removeUnusedNameFields() {
    if (TypeUtil.isNominallyOrStructurallyAssignable(ABPerson.TYPE.get(), getIntrinsicType()) && getName() != null) {
      ABLoggerCategory.APPLICATION_ADDRESSBOOK.warn("Clearing Name property for type '" + getIntrinsicType().getDisplayName() + "' which shouldn't be set. ABContact is " + getDisplayName() + "; id: " + getID());
      setName(null);
    }
  }

  @Override
  public void beforeRemove() {
    setVendorAvailability(null);
    setVendorUnavailableMessage(null);
  }

  /**
   * Default link ID taken from the column definition; tags still holding this value have not been
   * given their own link ID.
   */
  private String DEFAULT_LINKID_VALUE = (String) com.elnovio.pl.system.internal.InternalMethods.asIColumnPropInfoInternal(entity.ABContact.LINKID_PROP.get()).getDefaultValue();

  /**
   * Keeps at most one tag per tag type, with exceptions for tags that were already stored. For
   * example, with stored tag link A and current tags vendor(A), vendor(B), vendor(default): A is
   * kept because it was stored, B is removed as a second vendor, and the default-linked one is
   * removed because a vendor tag with a real link ID exists.
   */
  private void removeDuplicateTagTypes() {
    // Link IDs of the tags as last loaded, so tags that were already saved are never removed here.
    final ABContactTag[] origTags = (ABContactTag[]) getOwner().getOriginalValue(entity.ABContact.TAGS_PROP.get());
    final Set<String> origTagLinkIDs = new HashSet<String>();
    for (final ABContactTag tag : origTags) {
      origTagLinkIDs.add(tag.getLinkID());
    }

    final ABContactTag[] tags = getTags();

    // Maps each tag type code to a real (non-default) link ID; if several tags of one type have
    // one, the last wins.
    Map<String, String> tagLinkIdMap = new HashMap<String, String>();
    for (final ABContactTag tag : tags) {
      if (tag.getLinkID() != null && !tag.getLinkID().equals(DEFAULT_LINKID_VALUE)) {
        tagLinkIdMap.put(tag.getType().getCode(), tag.getLinkID());
      }
    }

    final Set<ContactTagType> seenContactTagTypes = new HashSet<ContactTagType>();
    for (final ABContactTag tag : tags) {
      // A tag stays if it was stored before or if it is the first tag of its type seen so far.
      boolean keep = origTagLinkIDs.contains(tag.getLinkID()) || !seenContactTagTypes.contains(tag.getType());
      // A tag with the default link ID is dropped whenever its type also has a tag with a real
      // link ID, even if it came first.
      if (tag.getLinkID().equals(DEFAULT_LINKID_VALUE) && tagLinkIdMap.containsKey(tag.getType().getCode())) {
        keep = false;
      } 
      if (!keep) {
        removeFromTags(tag);
      } else {
        seenContactTagTypes.add(tag.getType());
      }
    }
  }

  /**
   * Enforces the vendor field rules and throws a user-displayable error on any breach; a vendor
   * with no availability is set to available rather than rejected.
   */
  private void checkVendorRequirements() {
    final boolean isVendor = isVendor();

    // Must always have a vendor availability if has a vendor tag
    // Unavailable message only allowed if unavailable

    if (!isVendor) {
      if (getOwner().getVendorAvailability() != null) {
        throw new UserDisplayableException(new com.elnovio.pl.system.locale.DisplayKey("Java.ABContact.Vendor.NullVendorAvailabilityForNonVendor"));
      }
      if (getOwner().getVendorUnavailableMessage() != null) {
        throw new UserDisplayableException(new com.elnovio.pl.system.locale.DisplayKey("Java.ABContact.Vendor.VendorUnavailableMessageOnlyAllowedForUnavailableVendor"));
      }
      if (!getOwner().getSpecialistServices().isEmpty()) {
        throw new UserDisplayableException(new com.elnovio.pl.system.locale.DisplayKey("Java.ABContact.Vendor.ServicesNotAllowedForNonVendor"));
      }
    } else {
      if (getOwner().getVendorAvailability() == null) {
        setVendorAvailability(VendorAvailabilityType.TC_AVAILABLE);
      }
    }
    // This rule applies to vendors and non-vendors alike: a message requires the UNAVAILABLE
    // state.
    if (getOwner().getVendorUnavailableMessage() != null)
    {
      if (getOwner().getVendorAvailability() != VendorAvailabilityType.TC_UNAVAILABLE)
      {
        throw new UserDisplayableException(new com.elnovio.pl.system.locale.DisplayKey("Java.ABContact.Vendor.VendorUnavailableMessageOnlyAllowedForUnavailableVendor"));
      }
    }
  }

  /**
   * Brings vendor fields into line with the tag: vendors get AVAILABLE when unset; non-vendors
   * lose availability, message and all specialist services.
   */
  private void fixContactForVendorTagRequirements() {
    if (isVendor()) {
      if (getOwner().getVendorAvailability() == null) {
        setVendorAvailability(VendorAvailabilityType.TC_AVAILABLE);
      }
    } else {
      setVendorAvailability(null);
      setVendorUnavailableMessage(null);
      setSpecialistServices(new ArrayList<SpecialistService>());
    }
    // For example, a vendor marked AVAILABLE with a leftover unavailable message has the message
    // cleared.
    if (getOwner().getVendorUnavailableMessage() != null) {
      if (getOwner().getVendorAvailability() != VendorAvailabilityType.TC_UNAVAILABLE) {
        setVendorUnavailableMessage(null);
      }
    }
  }

  @Override
  public boolean isVendor() {
    // True as soon as any tag type is VENDOR; an empty tag list gives false.
    final ContactTagType[] tags = getTagTypes();
    for (final ContactTagType tag : tags) {
      if (tag.equals(ContactTagType.TC_VENDOR)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Copies the last name (persons) or the name (other types) into the keyword field, and does the
   * same for the Kanji variants.
   */
  private void updateKeyword() {
    final IEntityType entityIntrinsicType = getIntrinsicType();
    IEntityPropertyInfo keyword;
    IEntityPropertyInfo keywordKanji;
    if (TypeUtil.isNominallyOrStructurallyAssignable(ABPerson.TYPE.get(), entityIntrinsicType)) {
      keyword = ABPerson.LASTNAME_PROP.get();
      // The Kanji property is looked up by name and may be absent, which leaves keywordKanji null.
      keywordKanji = (IColumnPropertyInfo) ABPerson.TYPE.get().getTypeInfo().getProperty("LastNameKanji");
    } else {
      keyword = entity.ABContact.NAME_PROP.get();
      keywordKanji = (IColumnPropertyInfo) entity.ABContact.TYPE.get().getTypeInfo().getProperty("NameKanji");
    }
    setFieldValue(entity.ABContact.KEYWORD_PROP.get(), getRawFieldValue(keyword));

    final IEntityPropertyInfo abKeywordKanji = (IColumnPropertyInfo) entity.ABContact.TYPE.get().getTypeInfo().getProperty("KeywordKanji");
    // Kanji values are copied only when both the source and the keyword Kanji property exist.
    if (keywordKanji != null && abKeywordKanji != null) {
      setFieldValue(abKeywordKanji, getRawFieldValue(keywordKanji));
    }
  }

  @Override
  public void setPublicID(final String publicID) {
    super.setPublicID(publicID);
    // Setting a public ID also fills in a link ID if none has been set yet.
    setLinkIDIfNotSet();
  }

  // Orphaned documents are only removed when no document metadata source plugin is enabled.
  private static boolean isDocumentMetadataSourcePluginEnabled() {
    // Checks whether a plugin is enabled under this registered name.
    return PLDependencies.getPluginConfig()
      .isPluginEnabled("IDocumentMetadataSource");

  }

  @Override
  public void addToDocuments(final Document document)
    throws DuplicateKeyException {
    // A null document is rejected; the link is made on the document side and a history entry is
    // added.
    ArgCheck.nonNull(document, "Document");
    document.addToABContacts(getOwner());
    addHistoryRecord(CustomHistoryType.TC_DOCUMENTASSOCIATED,
      DisplayKey.get("Java.ABContact.History.Document.Associated", document.getName()));
  }

  @Override
  public void addToDocuments(final Document[] documents)
    throws DuplicateKeyException
  {
    // The array itself must not be null; null entries inside it are skipped.
    ArgCheck.nonNull(documents, "Documents");
    for (final Document document : documents) {
      if (document != null) {
        addToDocuments(document);
      }
    }
  }

  @Override
  public void removeFromDocuments(final Document document) {
    // The document must not be null; after unlinking, a history entry is recorded.
    document.removeFromABContacts(getOwner());
    addHistoryRecord(CustomHistoryType.TC_DOCUMENTDISASSOCIATED, DisplayKey.get("Java.ABContact.History.Document.Disassociated", document.getName()));
    // A document left with no contacts is removed, unless a metadata source plugin is enabled.
    if (document.getABContacts().length == 0
      && !isDocumentMetadataSourcePluginEnabled()) {
      // Document is now orphaned
      document.remove();
    }
  }

  /**
   * History is only added for contacts that are not retired; on a retired contact the call does
   * nothing.
   */
  private void addHistoryRecord(final CustomHistoryType activityHistoryEventType, final String description) {
    final entity.ABContact abContact = getOwner();
    if (!abContact.isRetired()) {
      abContact.addHistory(activityHistoryEventType, description);
    }
  }

  @Override
  public Document[] getDocuments() {
    // Builds the document list from the link entity that joins contacts and documents, using the
    // four link properties.
    return DocumentsUtil.getDocumentsFor(
      getOwner(),
      ABContactDocumentLink.DOCUMENT_PROP.get(),
      ABContactDocumentLink.ABCONTACT_PROP.get(),
      Document.ABCONTACTDOCUMENTLINKS_PROP.get(),
      entity.ABContact.DOCUMENTLINKS_PROP.get());
  }

  @Override
  public ContactRelationshipConfigFile getContactRelationshipConfig() {
    // Relationship rules come from the address-book configuration, not from this contact.
    return ABDependencies.getAddressBookConfiguration().getContactRelationshipConfig();
  }

  @Override
  public void setPrimaryCommonAddress(final Address address) {
    setPrimaryAddress(address);
  }

  /**
   * Adapter methods below cast common types to the address-book types; passing any other subtype
   * throws ClassCastException.
   */
  @Override
  public void addToTargetCommonContactContacts(final CommonContactContact contactContact) {
    addToTargetRelatedContacts((ABContactContact) contactContact);
  }

  @Override
  public IEntityType getContactAddressType() {
    return ABContactAddress.TYPE.get();
  }

  @Override
  public IEntityType getContactContactType() {
    return ABContactContact.TYPE.get();
  }

  @Override
  public void addToCommonContactAddresses(final CommonContactAddress contactAddress) {
    addToContactAddresses((ABContactAddress) contactAddress);
  }

  @Override
  public void addToSourceCommonContactContacts(final CommonContactContact contactContact) {
    addToSourceRelatedContacts((ABContactContact) contactContact);
  }

  @Override
  public CommonContactContact[] getTargetCommonContactContacts() {
    return getTargetRelatedContacts();
  }

  @Override
  public CommonContactContact[] getSourceCommonContactContacts() {
    return getSourceRelatedContacts();
  }

  @Override
  public void removeFromCommonContactAddresses(final CommonContactAddress contactAddress) {
    removeFromContactAddresses((ABContactAddress) contactAddress);
  }

  @Override
  public Address getPrimaryCommonAddress() {
    return getPrimaryAddress();
  }

  @Override
  public ABContactCategoryScore[] getSortedCategoryScores() {
    // Trimming and sorting are done by the shared utility; the result is copied into a typed
    // array.
    final List oldList = Arrays.asList(getCategoryScores());

    final List newList = CommonCategoryScoreUtil.trimAndSortCategoryScores(oldList);

    return (ABContactCategoryScore[]) newList.toArray(new ABContactCategoryScore[newList.size()]);
  }

  @Override
  public CommonContactAddress[] getCommonContactAddresses() {
    return getContactAddresses();
  }

  @Override
  public ValidationLevel getDefaultValidationLevel() {
    // Used by validate() when the contact has no stored validation level.
    return ValidationLevel.TC_LOADSAVE;
  }

  @Override
  public String getPrimarySortValue() {
    // Only the name feeds sorting; the other sort values are always empty strings.
    return getName();
  }

  @Override
  public String getSecondarySortValue() {
    return "";
  }

  @Override
  public String getTertiarySortValue() {
    return "";
  }

  @Override
  public String getQuaternarySortValue() {
    return "";
  }

  @Override
  public void updateScores() {
    // Stores the plugin's score and clears the update flag, so the contact is not marked for
    // rescoring until the flag is set again.
    final IABContactScoringPlugin scoringPlugin = ABContactUtilInternal.getScoringPlugin();
    final Integer score = scoringPlugin.scoreABContact(getOwner());
    setScore(score);
    setUpdateScore(false);
  }

  @Override
  public void setAllCategoryScores(final Map<ReviewCategory, Integer> categoryScores)
  {
    // All existing scores are nulled first, so categories absent from the given map end with a
    // null score instead of their old value.
    clearAllCategoryScores();
    final Map<ReviewCategory, ABContactCategoryScore> old = getCategoryScoreMap();
    for (final ReviewCategory cat : categoryScores.keySet()) {
      final ABContactCategoryScore oldCS = old.get(cat);
      final Integer score = categoryScores.get(cat);
      // A category without a score row gets a new one; its score is unboxed to int, so values for
      // new categories must be non-null.
      if (oldCS == null) {
        addCategoryScore(cat, score);
      } else {
        oldCS.setScore(score);
      }
    }
  }

  /**
   * Indexes score rows by category; the assert expects at most one row per category.
   */
  private Map<ReviewCategory, ABContactCategoryScore> getCategoryScoreMap() {
    final Map<ReviewCategory, ABContactCategoryScore> map = new HashMap<ReviewCategory, ABContactCategoryScore>();
    for (final ABContactCategoryScore abcs : getCategoryScores()) {
      final ReviewCategory cat = abcs.getReviewCategory();
      assert (map.get(cat) == null);
      map.put(cat, abcs);
    }
    return map;
  }

  private ABContactCategoryScore addCategoryScore(final ReviewCategory cat, final int score) {
    // The new score row is created in the contact's bundle so it is saved with the contact.
    final ABContactCategoryScore abcs = new ABContactCategoryScore(getBundle());
    abcs.setReviewCategory(cat);
    abcs.setScore(score);
    addToCategoryScores(abcs);
    return abcs;
  }

  @Override
  public void clearAllCategoryScores() {
    // Rows stay attached; only their score values are set to null.
    final ABContactCategoryScore[] categoryScores = getCategoryScores();
    for (int i = 0; i < categoryScores.length; i++) {
      categoryScores[i].setScore(null);
    }
  }

  @Override
  public void setExternalUpdateApp(final String callingApp) {
    // Kept only on this proxy instance for the current change.
    _externalUpdateApp = callingApp;
  }

  @Override
  public String getExternalUpdateApp() {
    return _externalUpdateApp;
  }

  @Override
  public void setExternalUpdateUser(final String externalUser) {
    _externalUpdateUser = externalUser;
  }

  @Override
  public String getExternalUpdateUser() {
    return _externalUpdateUser;
  }

  @Override
  public void remove() {
    // Public removal always asks client systems first; replaceWith skips that check.
    remove(true);
  }

  private void remove(final boolean checkClientApps) {
    // If any client system refuses, removal stops with a displayable error naming the contact.
    if (checkClientApps && !isContactDeletableOnClientApps()) {
      throw new DisplayableException(new com.elnovio.pl.system.locale.DisplayKey("Java.ABContact.Exception.CannotDelete").localize(new Object[] {
              getOwner().toString()
      }));
    }
    // Duplicate pairs are retired and history recorded before the bean itself is removed.
    retireDuplicateContactPairs();
    addHistory(CustomHistoryType.TC_CONTACTREMOVED, new com.elnovio.pl.system.locale.DisplayKey("Java.ABContact.History.Removed").localize());
    super.remove();
  }

  /**
   * Returns true only when every enabled client system allows the delete, or the contact was
   * rejected at creation.
   */
  private boolean isContactDeletableOnClientApps() {
    // can always delete a rejected contact, which means no one can have linked to it yet.
    if (getOwner().getCreateStatus() == ContactCreationApprovalStatus.TC_REJECTED) {
      return true;
    }
    // check to see that client applications can remove this contact
    final PluginConfig pluginConfig = PLDependencies.getPluginConfig();
    final List<PluginDef> pluginDefList = pluginConfig.getPlugins(ClientSystemPlugin.class);
    // A null plugin list counts as no plugins, so the contact is deletable.
    final int size = pluginDefList == null ? 0 : pluginDefList.size();
    for (int i = 0; i < size; i++) {
      final ClientSystemPlugin clientSystemPlugin = (ClientSystemPlugin) pluginDefList.get(i).getInternalPlugin();
      try {
        // A missing plugin instance is skipped; one refusal returns false at once.
        if (clientSystemPlugin == null
          || clientSystemPlugin.isContactDeletable(getOwner().getLinkID())) {
          continue;
        }
        return false;
      } catch (final ContactCommunicationException cce) {
        // A communication failure is treated as a refusal, so the contact is kept.
        return false;
      }
    }
    return true;
  }

  /**
   *  Add a contact history item with type and description
   *  @param activityHistoryEventType
   *  @param description
   */
  @Override
  public History addHistory(final CustomHistoryType activityHistoryEventType, final String description)
  {
    // History is created in the contact's bundle and commits with it.
    final ContactHistory history = new ContactHistory(getBundle());
    history.populateBaseFields(getOwner(), activityHistoryEventType, description);
    // If an external update user is specified, set the user on the history record to null if
    // this contact is not being modified as part of a pending contact update.
    if (getOwner().getExternalUpdateUser() != null &&
      !PendingContactChangeUtil.inPendingContactChange()) {
      history.setUser(null);
    }
    return history;
  }

  @Override
  public <T extends Bean> T copyNonPersisting(final T bean) {
    // Shallow copy marked as not persisting, so the copy is not saved with the bundle.
    final T copy = (T) bean.shallowCopy();
    InternalMethods.asBeanInternal(copy).markAsNotPersisting();
    return copy;
  }

  @Override
  public entity.ABContact deepCopyNonPersisting()
  {
    // Besides the contact, only the primary address, tags and specialist-service links are copied,
    // each as a non-persisting copy.
    final entity.ABContact newContact = getOwner().copyNonPersisting(getOwner());
    if (getOwner().getPrimaryAddress() != null)
    {
      newContact.setPrimaryAddress(getOwner().copyNonPersisting(getOwner().getPrimaryAddress()));
    }
    for (final ABContactTag tag : getOwner().getTags())
    {
      final ABContactTag newTag = copyNonPersisting(tag);
      newContact.addToTags(newTag);
    }
    for (ABContactSpecialistService css : getABContactSpecialistServices())
    {
      // Each link copy is attached through the internal interface, which exposes the add method.
      css = copyNonPersisting(css);
      com.elnovio.ab.system.internal.InternalMethods.asABContactInternal(newContact).addToABContactSpecialistServices(css);
    }
    return newContact;
  }

  /**
   * purge all duplicate pairs when a contact is removed.
   */
  private void retireDuplicateContactPairs()
  {
    // A new contact has no saved duplicate pairs to find, so the query is skipped.
    if (isNew())
    {
      return;
    }
    final Query<DuplicateContactPair> query = Queries.createQuery(DuplicateContactPair.TYPE.get());
    // Matches pairs where this contact is on either side.
    query.or(new BooleanExpression<DuplicateContactPair>()
    {
      public void execute(final Restriction<DuplicateContactPair> duplicateContactPairRestriction)
      {
        duplicateContactPairRestriction.compare(DuplicateContactPair.CONTACT_PROP.get(), Relop.Equals, getID());
        duplicateContactPairRestriction.compare(DuplicateContactPair.DUPLICATECONTACT_PROP.get(), Relop.Equals, getID());
      }
    });

    final IQueryBeanResult<DuplicateContactPair> results = query.select();
    final Bundle bundle = getOwner().getBundle();
    for (final DuplicateContactPair pair : results)
    {
      // Pairs already set for delete in this bundle are skipped so each one is removed only once.
      if (!InternalMethods.asBundleInternal(bundle).isForDelete(pair.getID()))
      {
        bundle.add(pair).remove();
      }
    }
  }

  /**
   * Replace this contact with the one specified in keptContact. Retires the current contact.
   */
  @Override
  public void replaceWith(final entity.ABContact keptContact)
  {
    // Replacing with itself or with a retired contact fails before anything is changed.
    if (getOwner().equals(keptContact))
    {
      throw new RuntimeException("You can't replace a contact with itself");
    }
    if (keptContact.isRetired())
    {
      throw new RuntimeException("You can't replace a contact with a retired contact");
    }

    final Bundle bundle = getOwner().getBundle();

    // set the link from this to the kept contact and remove this
    final MergedContactPair mcp = new MergedContactPair(bundle);
    // The new pair links this retired contact to the kept contact.
    com.elnovio.ab.system.internal.InternalMethods.asABContactInternal(getOwner()).setRetiredMergedContactPair(mcp);
    com.elnovio.ab.system.internal.InternalMethods.asABContactInternal(keptContact).addToKeptMergedContactPairs(mcp);

    // relink all the associated merged contact pairs (transitive)
    final MergedContactPair[] pairs = getOwner().getKeptMergedContactPairs();
    // Pairs this contact had absorbed move to the kept contact, so chains collapse: if B had
    // absorbed A and is now replaced by C, C keeps both B's pair and A's.
    for (final MergedContactPair p : pairs)
    {
      // add to the kept contact
      com.elnovio.ab.system.internal.InternalMethods.asABContactInternal(keptContact).addToKeptMergedContactPairs(p);
    }

    // remove the item without checking whether client applications allow it
    remove(false);
  }

  @Override
  public entity.ABContact getReplacementContact()
  {
    final MergedContactPair mcp = getOwner().getRetiredMergedContactPair();
    // Null when this contact was never merged into another one.
    return mcp == null ? null : (com.elnovio.ab.system.internal.InternalMethods.asMergedContactPairInternal(mcp)).getKeptContact();
  }

  /**
   * Check if contact has pending updates
   * @return boolean
   */
  @Override
  public Boolean getHasPendingUpdates()
  {
    final PendingContactChange[] changes = getPendingContactChanges();
    // True only if some change is a pending update; other pending change kinds are ignored.
    if (changes != null && changes.length > 0)
    {
      for (final PendingContactChange change : changes)
      {
        if (change instanceof PendingContactUpdate)
        {
          return Boolean.TRUE;
        }
      }
    }
    return Boolean.FALSE;
  }

  @Override
  public List<SpecialistService> getSpecialistServices() {
    // Builds a new list on each call from the link beans; changing it does not change the contact.
    final List<SpecialistService> services = new ArrayList<SpecialistService>();
    for (final ABContactSpecialistService cvs : getOwner().getABContactSpecialistServices()) {
      final SpecialistService specialistService = com.elnovio.ab.system.internal.InternalMethods.asABContactSpecialistServiceInternal(cvs).getSpecialistService();
      services.add(specialistService);
    }
    return services;
  }

  /**
   * Replaces the array of specialist services with one link per distinct service.
   *
   * @param services
   */
  @Override
  public void setSpecialistServices(final List<SpecialistService> services) {
    // Keyed by ID, so a service listed twice gets one link; for example S1, S2, S1 gives two
    // links, in map order, not input order.
    final Map<Key, SpecialistService> map = new HashMap<Key, SpecialistService>();
    for (final SpecialistService ss : services) {
      map.put(ss.getID(), ss);
    }
    final ABContactSpecialistService[] array = new ABContactSpecialistService[map.size()];
    int i = 0;
    final Bundle bundle = getBundle();
    for (final Key key : map.keySet()) {
      SpecialistService ss = map.get(key);
      // Fresh link beans are built on each call and replace the whole array; services are added to
      // the contact's bundle first.
      final ABContactSpecialistService cvs = (ABContactSpecialistService) bundle.newBeanInstance(ABContactSpecialistService.TYPE.get());
      ss = bundle.add(ss);
      cvs.setFieldValue(ABContactSpecialistService.SPECIALISTSERVICE_PROP.get(), ss);
      cvs.setFieldValue(ABContactSpecialistService.ABCONTACT_PROP.get(), getOwner());
      array[i] = cvs;
      i++;
    }
    setArrayValue(entity.ABContact.ABCONTACTSPECIALISTSERVICES_PROP.get(), array);
  }

  /**
   * Adds a relationship to another contact, validating first the argument
   * contact and its relationship type.
   *
   * @throws ContactRelationshipValidationException
   */
  @Override
  public void addContactByRelationship(final ContactBidiRel relationship, final entity.ABContact contact)
    throws ContactRelationshipValidationException
  {
    addCommonContactByRelationship(relationship, contact);
  }

  @Override
  public Address[] getAllAddresses()
  {
    return getAllCommonAddresses();
  }

  @Override
  public Address[] getAllCommonAddresses() {
    return _commonContactDelegate.getAllCommonAddresses();
  }

  @Override
  public Address[] getSecondaryAddresses()
  {
    return getSecondaryCommonAddresses();
  }

  @Override
  public Address[] getSecondaryCommonAddresses() {
    return _commonContactDelegate.getSecondaryCommonAddresses();
  }

  @Override
  public void makePrimaryAddress(final Address address)
  {
    makePrimaryCommonAddress(address);
  }

  @Override
  public void makePrimaryCommonAddress(final Address address) {
    _commonContactDelegate.makePrimaryCommonAddress(address);
  }

  @Override
  public void removeAddress(final Address address)
  {
    // Unlike removeCommonAddress, this also removes the address bean itself.
    removeCommonAddress(address);
    address.remove();
  }

  @Override
  public void removeCommonAddress(final Address address) {
    _commonContactDelegate.removeCommonAddress(address);
  }

  @Override
  public void addAddress(final Address address)
  {
    addCommonAddress(address);
  }

  @Override
  public void addCommonAddress(final Address address) {
    _commonContactDelegate.addCommonAddress(address);
  }

  @Override
  public void addContactContact(final ABContactContact contactContact)
  {
    addCommonContactContact(contactContact);
  }

  @Override
  public void removeContactContact(final ABContactContact contactContact)
  {
    removeCommonContactContact(contactContact);
  }

  @Override
  public ABContactContact[] getAllContactContacts()
  {
    // The cast assumes the delegate returns address-book relationship rows for this contact type.
    return (ABContactContact[]) getAllCommonContactContacts();
  }

  @Override
  public CommonContactContact[] getAllCommonContactContacts() {
    return _commonContactDelegate.getAllCommonContactContacts();
  }

  @Override
  public ContactBidiRel[] getPossibleBidiRelsToContact(final entity.ABContact otherContact)
  {
    return getPossibleBidiRelsToCommonContact(otherContact);
  }

  /**
   * Private overloads narrow the argument to the address-book types before delegating.
   */
  private void addCommonContactContact(final ABContactContact contactContact) {
    _commonContactDelegate.addCommonContactContact(contactContact);
  }

  private void removeCommonContactContact(final ABContactContact contactContact) {
    _commonContactDelegate.removeCommonContactContact(contactContact);
  }

  private ContactBidiRel[] getPossibleBidiRelsToCommonContact(final entity.ABContact otherContact) {
    return _commonContactDelegate.getPossibleBidiRelsToCommonContact(otherContact);
  }


  /*
   * ABLinkableInternal interface
   */

  @Override
  public void setLinkIDIfNotSet()
  {
    _abLinkableDelegate.setLinkIDIfNotSet();
  }

  @Override
  public String getExternal_PublicID()
  {
    return _abLinkableDelegate.getExternal_PublicID();
  }

  @Override
  public void setExternal_PublicID(final String value)
  {
    _abLinkableDelegate.setExternal_PublicID(value);
  }

  @Override
  public String getExternal_UniqueID()
  {
    return _abLinkableDelegate.getExternal_UniqueID();
  }

  @Override
  public void setExternal_UniqueID(final String value)
  {
    _abLinkableDelegate.setExternal_UniqueID(value);
  }

  @Override
  public void setLinkID(final String value)
  {
    _abLinkableDelegate.setLinkID(value);
  }

  /*
   * Common Contact Internal Delegate methods
   */
  @Override
  public void removeCommonContactByRelationship(final ContactBidiRel relationship, final CommonContact contact)
  {
    _commonContactDelegate.removeCommonContactByRelationship(relationship, contact);
  }

  @Override
  public void addSecondaryCommonAddress(final Address address) {
    _commonContactDelegate.addSecondaryCommonAddress(address);
  }

  @Override
  public void addCommonContactContact(final CommonContactContact contactContact)
  {
    _commonContactDelegate.addCommonContactContact(contactContact);
  }

  @Override
  public void removeCommonContactContact(final CommonContactContact contactContact) {
    _commonContactDelegate.removeCommonContactContact(contactContact);
  }

  @Override
  public ContactBidiRel[] getPossibleBidiRelsToCommonContact(final CommonContact otherContact) {
    return _commonContactDelegate.getPossibleBidiRelsToCommonContact(otherContact);
  }

  /**
   * Validate the relationship and then add the related contact.
   */
  @Override
  public void addCommonContactByRelationship(final ContactBidiRel relationship, final CommonContact contact)
    throws ContactRelationshipValidationException
  {
    _commonContactDelegate.addCommonContactByRelationship(relationship, contact);
  }

  @Override
  public CommonContactContact[] getCommonContactContactsByRelationship(final ContactBidiRel relationship)
  {
    return _commonContactDelegate.getCommonContactContactsByRelationship(relationship);
  }

  /**
   * Used by validate(); its errors are added to the contact's result.
   */
  public InternalValidationResult validateRelationships() {
    return _commonContactDelegate.validateRelationships();
  }

  public CommonContact getCommonContactByRelationship(final ContactBidiRel relationship) {
    return _commonContactDelegate.getCommonContactByRelationship(relationship);
  }

  public void setCommonContactByRelationship(final ContactBidiRel relationship, final CommonContact contact) {
    _commonContactDelegate.setCommonContactByRelationship(relationship, contact);
  }

  public CommonContact[] getCommonContactsByRelationship(final ContactBidiRel relationship) {
    return _commonContactDelegate.getCommonContactsByRelationship(relationship);
  }

  /**
   * Delegates to the contact adapter.
   */
  public ContactTagType[] getTagTypes()
  {
    return _commonContactAdapterDelegate.getTagTypes();
  }

  /**
   * Delegates to the contact adapter.
   */
  public void setTagTypes(final ContactTagType[] types)
  {
    _commonContactAdapterDelegate.setTagTypes(types);
  }

  /*
   * ValidatableInternal Delegate Methods
   */

  @Override
  public void setValidationResult(final ValidationResult result) {
    _validatableDelegate.setValidationResult(result);
  }

  public ValidationResult getValidationResult() {
    return _validatableDelegate.getValidationResult();
  }

  public void rejectSubFieldWithFlowStep(final KeyableBean relatedBean, final String strRelativeFieldPath, final ValidationLevel errorLevelValue, final String strErrorReason, final ValidationLevel warningLevelValue, final String strWarningReason, final String flowStepId) {
    _validatableDelegate.rejectSubFieldWithFlowStep(relatedBean, strRelativeFieldPath, errorLevelValue, strErrorReason, warningLevelValue, strWarningReason, flowStepId);
  }

  public void reject(final ValidationLevel errorLevelValue, final String strErrorReason, final ValidationLevel warningLevelValue, final String strWarningReason) {
    _validatableDelegate.reject(errorLevelValue, strErrorReason, warningLevelValue, strWarningReason);
  }

  public void rejectField(final String strRelativeFieldPath, final ValidationLevel errorLevelValue, final String strErrorReason, final ValidationLevel warningLevelValue, final String strWarningReason) {
    _validatableDelegate.rejectField(strRelativeFieldPath, errorLevelValue, strErrorReason, warningLevelValue, strWarningReason);
  }

  public void rejectSubField(final KeyableBean relatedBean, final String strRelativeFieldPath, final ValidationLevel errorLevelValue, final String strErrorReason, final ValidationLevel warningLevelValue, final String strWarningReason) {
    _validatableDelegate.rejectSubField(relatedBean, strRelativeFieldPath, errorLevelValue, strErrorReason, warningLevelValue, strWarningReason);
  }

  public void rejectWithFlowStep(final ValidationLevel errorLevelValue, final String strErrorReason, final ValidationLevel warningLevelValue, final String strWarningReason, final String flowStepId) {
    _validatableDelegate.rejectWithFlowStep(errorLevelValue, strErrorReason, warningLevelValue, strWarningReason, flowStepId);
  }

  public void rejectFieldWithFlowStep(final String strRelativeFieldPath, final ValidationLevel errorLevelValue, final String strErrorReason, final ValidationLevel warningLevelValue, final String strWarningReason, final String flowStepId) {
    _validatableDelegate.rejectFieldWithFlowStep(strRelativeFieldPath, errorLevelValue, strErrorReason, warningLevelValue, strWarningReason, flowStepId);
  }

  /**
   * Reads the stored level from the owner; it can be null, which validate() handles.
   */
  public ValidationLevel getValidationLevel() {
    return getOwner().getValidationLevel();
  }

  /**
   * Thin private pass-throughs to the owner entity keep calls in this class short.
   */
  private PrimaryPhoneType getPrimaryPhone() {
    return getOwner().getPrimaryPhone();
  }

  private String getHomePhone() {
    return getOwner().getHomePhone();
  }

  private String getHomePhoneExtension() {
    return getOwner().getHomePhoneExtension();
  }

  private PhoneCountryCode getHomePhoneCountry() {
    return getOwner().getHomePhoneCountry();
  }

  private String getWorkPhone() {
    return getOwner().getWorkPhone();
  }

  private String getWorkPhoneExtension() {
    return getOwner().getWorkPhoneExtension();
  }

  private PhoneCountryCode getWorkPhoneCountry() {
    return getOwner().getWorkPhoneCountry();
  }

  private String getFaxPhone() {
    return getOwner().getFaxPhone();
  }

  private String getFaxPhoneExtension() {
    return getOwner().getFaxPhoneExtension();
  }

  private PhoneCountryCode getFaxPhoneCountry() {
    return getOwner().getFaxPhoneCountry();
  }

  private void setValidationLevel(final ValidationLevel value) {
    getOwner().setValidationLevel(value);
  }

  private ABContactTag[] getTags() {
    return getOwner().getTags();
  }

  private void removeFromTags(final ABContactTag element) {
    getOwner().removeFromTags(element);
  }

  private void setVendorAvailability(final VendorAvailabilityType value) {
    getOwner().setVendorAvailability(value);
  }

  private void setVendorUnavailableMessage(final String value) {
    getOwner().setVendorUnavailableMessage(value);
  }

  private void setPrimaryAddress(final Address value) {
    getOwner().setPrimaryAddress(value);
  }

  private void addToTargetRelatedContacts(final ABContactContact element) {
    getOwner().addToTargetRelatedContacts(element);
  }

  private void addToContactAddresses(final ABContactAddress element) {
    getOwner().addToContactAddresses(element);
  }

  private void addToSourceRelatedContacts(final ABContactContact element) {
    getOwner().addToSourceRelatedContacts(element);
  }

  private ABContactContact[] getTargetRelatedContacts() {
    return getOwner().getTargetRelatedContacts();
  }

  private ABContactContact[] getSourceRelatedContacts() {
    return getOwner().getSourceRelatedContacts();
  }

  private void removeFromContactAddresses(final ABContactAddress element) {
    getOwner().removeFromContactAddresses(element);
  }

  private Address getPrimaryAddress() {
    return getOwner().getPrimaryAddress();
  }

  private ABContactAddress[] getContactAddresses() {
    return getOwner().getContactAddresses();
  }

  private String getName() {
    return getOwner().getName();
  }

  private void setScore(final Integer value) {
    getOwner().setScore(value);
  }

  private void setUpdateScore(final Boolean value) {
    getOwner().setUpdateScore(value);
  }

  private void addToCategoryScores(final ABContactCategoryScore element) {
    getOwner().addToCategoryScores(element);
  }

  private ABContactCategoryScore[] getCategoryScores() {
    return getOwner().getCategoryScores();
  }

  private ABContactSpecialistService[] getABContactSpecialistServices() {
    // Specialist-service links are reached through the internal interface, not the public entity
    // getters.
    return com.elnovio.ab.system.internal.InternalMethods.asABContactInternal(getOwner()).getABContactSpecialistServices();
  }

  private PendingContactChange[] getPendingContactChanges() {
    return getOwner().getPendingContactChanges();
  }

  private void setName(final String value) {
    // Name is written through the internal interface; used to clear it on person types.
    com.elnovio.ab.system.internal.InternalMethods.asABContactInternal(getOwner()).setName(value);
  }

  private void addCommonContactByRelationship(final ContactBidiRel relationship, final entity.ABContact contact) {
    _commonContactDelegate.addCommonContactByRelationship(relationship, contact);
  }
}
