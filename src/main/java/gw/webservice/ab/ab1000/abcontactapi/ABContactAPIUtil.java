/*
 * Implements the address-book contact web-service operations: creating, updating, removing,
 * retrieving and searching contacts, finding duplicates, resolving replacement addresses and
 * contacts, and listing documents and specialist services for a contact. Incoming contacts arrive
 * as XmlBackedInstance trees, and _factory wraps them in populators that _mapper copies onto
 * ABContact entities; outgoing contacts take the reverse path into XML. Writes go through
 * Transaction.runWithNewBundle via BlockRunnableProxy, and most write paths are also wrapped in
 * ExceptionHandler.runWithTransactionID. The static initializer sets the shared logger, mapper and
 * factory, and every operation depends on those fields. Contacts are located by LinkID, and a
 * missing match becomes a BadIdentifierException or a null result, depending on the method.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import com.elnovio.ab.system.logging.ABLoggerCategory;
import com.elnovio.pl.system.exception.DBDuplicateKeyException;
import com.elnovio.pl.system.exception.DBException;

import entity.ABContact;
import entity.ABContactContact;
import entity.ABContactSearchCriteria;
import entity.ABPerson;
import entity.Address;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;
import entity.SpecialistService;

import gw.api.contact.TooLooseContactCreateCriteriaException;
import gw.api.contact.TooLooseContactDuplicateMatchCriteriaException;
import gw.api.contact.TooLooseContactSearchCriteriaException;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.extension.ABExtensionInterfacesEnhancement;
import gw.api.locale.DisplayKey;
import gw.api.util.TransactionIdUtil;
import gw.api.web.contact.ABContactUtil;
import gw.api.web.contact.PendingContactChangeUtil;
import gw.api.webservice.addressbook.contactapi.ABContactDocumentSearchConverter;
import gw.api.webservice.addressbook.contactapi.ABContactDocumentSearchResult;
import gw.api.webservice.addressbook.contactapi.ABContactSearchExecutor;
import gw.api.webservice.addressbook.contactapi.ABContactSearchResult;
import gw.api.webservice.exception.BadIdentifierException;
import gw.api.webservice.exception.DuplicateKeyException;
import gw.api.webservice.exception.EntityStateException;
import gw.api.webservice.exception.PermissionException;
import gw.api.webservice.exception.RequiredFieldException;
import gw.api.webservice.exception.SOAPSenderException;
import gw.contactmapper.ab1000.ContactIntegrationMapper;
import gw.entity.IEntityType;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function0;
import gw.lang.function.Function1;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.contact.IFindDuplicatesPlugin;
import gw.plugin.contact.ValidateABContactCreationPlugin;
import gw.plugin.contact.ValidateABContactCreationPluginResult;
import gw.transaction.Transaction;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPIDocumentSearchSpec;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPISearchSpec;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPIValidateCreateContactResult;
import gw.webservice.abcontactapihelpers.ABFactory;
import gw.webservice.contactapi.GWXmlBackedInstanceCoreEnhancement;
import gw.webservice.contactapi.abcontactapihelpers.core.BeanPopulator;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Array;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Field;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Fk;
import gw.webservice.contactapi.mapping.MappingConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

import typekey.ContactBidiRel;
import typekey.ContactCreationApprovalStatus;
import typekey.ContactTagType;

public class ABContactAPIUtil {
  /**
   * Trace and warning sink for the operations below, set once in the static initializer.
   */
  static Logger _logger;
  /**
   * Copies fields between contact XML and ABContact entities, in either direction, through the
   * populators that _factory builds.
   */
  static ContactIntegrationMapper _mapper;
  /**
   * Builds the bean and XML populators that _mapper consumes: one kind each for create, update,
   * retrieve and duplicate search.
   */
  static ABFactory _factory;

  /**
   * Finds the existing contact by the LinkID in the XML and applies the XML to it in a new bundle.
   * It returns the identifiers of the updated contact.
   */
  protected static AddressBookUIDContainer updateContact(final XmlBackedInstance abContactXML) {
    logXmlBackedInstance("updateContact", abContactXML);
    return ExceptionHandler.runWithTransactionID(new Function0<AddressBookUIDContainer>() {
      @Override
      public AddressBookUIDContainer invoke() {
        // A one-element array lets the anonymous bundle block replace the reference with the copy
        // returned by bundle.add.
        final ABContact[] abContact = new ABContact[]{findABContactForUpdate(abContactXML)};
        // Rejects the update with an EntityStateException unless the contact exists and reports
        // that it is editable with a pending update.
        if (!(abContact[0] != null && abContact[0].isEditableWithPendingUpdate())) {
          throw new EntityStateException(DisplayKey.get("Web.ContactDetail.Vendor.VendorEditWarning"));
        }
        Transaction.runWithNewBundle(new BlockRunnableProxy(new Procedure1<Bundle>() {
          @Override
          public void invoke(Bundle bundle) {
            // Edits must target the instance returned by bundle.add, so the mapper below writes
            // into this bundle's copy.
            abContact[0] = bundle.add(abContact[0]);
            setExternalUpdateUserAndApp(abContact[0], abContactXML);
            BeanPopulator populator = _factory.updateContact(abContact[0], abContactXML, true);
            _mapper.populateABContactFromXML(populator);
          }
        }));
        // The container is built after the bundle block has run, so it reflects the bundle's copy
        // of the contact.
        return new AddressBookUIDContainer(abContact[0]);
      }
    });
  }

  /**
   * Creates the contact as already approved, in its own transaction, and returns its identifiers.
   */
  protected static AddressBookUIDContainer createContact(final XmlBackedInstance abContactXML) {
    logXmlBackedInstance("createContact", abContactXML);
    ABContact abContact = createABContactWithStatus(abContactXML, ContactCreationApprovalStatus.TC_APPROVED);
    return new AddressBookUIDContainer(abContact);
  }

  /**
   * Builds an unsaved contact from the XML and asks the ValidateABContactCreationPlugin whether it
   * may be created. Nothing is persisted; the plugin's answer is wrapped for the caller.
   */
  protected static ABContactAPIValidateCreateContactResult validateCreateContact(XmlBackedInstance abContactXML) {
    logXmlBackedInstance("validateCreateContact", abContactXML);
    ABContact abContact = createTemporaryABContact(abContactXML);
    ValidateABContactCreationPlugin plugin = (ValidateABContactCreationPlugin) Plugins.get(ValidateABContactCreationPlugin.class);
    ValidateABContactCreationPluginResult pluginResult = plugin.validateCanCreate(abContact);
    return new ABContactAPIValidateCreateContactResult(pluginResult);
  }

  private static IType abContactType() {
    // Looked up by name on every call; the LINK ID queries in this class use it both directly and
    // through a LazyTypeResolver.
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }

  private static String linkIDOf(XmlBackedInstance xml) {
    // Returns null for null XML, so callers can test "no link ID" without a separate null check.
    return xml == null ? null : GWXmlBackedInstanceCoreEnhancement.getLinkID(xml);
  }

  /**
   * Loads the single contact with the XML's LinkID. A missing LinkID fails the require check, and
   * no match throws BadIdentifierException, so callers never receive null.
   */
  static ABContact findABContactForUpdate(XmlBackedInstance abContactXML) {
    String linkId = linkIDOf(abContactXML);
    ExceptionHandler.require(linkId, "LinkID");
    IQueryBeanResult<ABContact> query = GWISimpleQueryBuilderCoreEnhancement.compare(GWQueryCoreEnhancement.make(new LazyTypeResolver(ABContactAPIUtil::abContactType), abContactType()), "LinkID", Relop.Equals, linkId).select();
    ABContact abContact = query.getAtMostOneRow();
    if (abContact == null) {
      throw new BadIdentifierException(DisplayKey.get("Webservice.ABContactAPI.Contact.NoSuchLinkID", linkId));
    }
    return abContact;
  }

  /**
   * Records a PendingContactUpdate for the contact identified by the XML rather than changing the
   * contact directly. The change keeps the full XML text so it can be applied later.
   */
  protected static void updateContactPendingApproval(final XmlBackedInstance abContactXML, final IABContactAPIPendingContactChange updateContext) {
    logXmlBackedInstance("approveUpdateContact", abContactXML);
    ExceptionHandler.runWithTransactionID(new Function0<Object>() {
      @Override
      public Object invoke() {
        final ABContact[] abContact = new ABContact[]{findABContactForUpdate(abContactXML)};
        Transaction.runWithNewBundle(new BlockRunnableProxy(new Procedure1<Bundle>() {
          @Override
          public void invoke(Bundle bundle) {
            PendingContactUpdate change = new PendingContactUpdate(bundle);
            abContact[0] = bundle.add(abContact[0]);
            // The supplied context fills in the pending change from the XML and the bundle's copy
            // of the contact.
            updateContext.populatePendingContactChange(change, abContactXML, abContact[0]);
            change.setChangeXML(abContactXML.asUTFString());
            // If the contact is itself still awaiting creation approval, the update is approved at
            // once within the same bundle instead of waiting.
            if (ContactCreationApprovalStatus.TC_PENDING_APPROVAL.equals(abContact[0] == null ? null : abContact[0].getCreateStatus())) {
              PendingContactChangeUtil.approveUpdateWithBundle(change, null, bundle);
            }
          }
        }));
        return null;
      }
    });
  }


  /**
   * Runs in two steps: the contact is created and committed with pending-approval status, then a
   * second bundle records the PendingContactCreate that refers to it. The identifiers are captured
   * from the first commit, before the second bundle runs.
   */
  protected static AddressBookUIDContainer createContactPendingApproval(final XmlBackedInstance abContactXML, final IABContactAPIPendingContactChange updateContext) {
    logXmlBackedInstance("approveCreateContact", abContactXML);
    final ABContact[] abContact = new ABContact[]{createABContactWithStatus(abContactXML, ContactCreationApprovalStatus.TC_PENDING_APPROVAL)};
    AddressBookUIDContainer result = new AddressBookUIDContainer(abContact[0]);

    // Called between the two bundle commits, after the contact exists and before the
    // pending-create record is written.
    TransactionIdUtil.setTransactionIdNull();
    Transaction.runWithNewBundle(new BlockRunnableProxy(new Procedure1<Bundle>() {
      @Override
      public void invoke(Bundle bundle) {
        PendingContactCreate change = new PendingContactCreate(bundle);
        abContact[0] = bundle.add(abContact[0]);
        updateContext.populatePendingContactChange(change, abContactXML, abContact[0]);
      }
    }));
    return result;
  }

  /**
   * Shared creation path for the approved and the pending-approval flows. Tag permissions are
   * checked before any transaction starts, so a refused tag throws before anything is written.
   */
  protected static ABContact createABContactWithStatus(final XmlBackedInstance abContactXML, final ContactCreationApprovalStatus status) {
    checkTagCreatePermission(abContactXML);
    return ExceptionHandler.runWithTransactionID(new Function0<ABContact>() {
      @Override
      public ABContact invoke() {
        try {
          final ABContact[] abContact = {null};
          Transaction.runWithNewBundle(new BlockRunnableProxy(new Procedure1<Bundle>() {
            @Override
            public void invoke(Bundle bundle) {
              // New contacts must not carry a LinkID; a request that supplies one is rejected as a
              // sender error.
              if (linkIDOf(abContactXML) != null) {
                throw new SOAPSenderException(DisplayKey.get("Webservice.ABContactAPI.Contact.Create.CannotSpecifyLinkID"));
              }
              ExceptionHandler.require(abContactXML.getEntityType(), "EntityType");
              // The XML's entity type picks the ABContact subtype that is created in this bundle.
              abContact[0] = ABContactUtil.createContact(abContactXML.getEntityType(), bundle, false);

              // Only approved creations raise the ABContactCreatedApproved event; pending-approval
              // creations add none.
              if (ContactCreationApprovalStatus.TC_APPROVED.equals(status)) {
                abContact[0].addEvent("ABContactCreatedApproved");
              }
              setExternalUpdateUserAndApp(abContact[0], abContactXML);

              BeanPopulator populator = _factory.createContact(abContact[0], abContactXML);
              // The status is set after the mapper runs, so the requested status is the one
              // committed, whatever the XML mapped.
              _mapper.populateABContactFromXML(populator);
              ((ABContact) populator.getBean()).setCreateStatus(status);
            }
          }));
          // Filled by the bundle block once the bundle has run; the array exists so the inner
          // class can assign it.
          return abContact[0];
        } catch (TooLooseContactCreateCriteriaException e) {
          // Creation data too loose to accept is reported as a missing required field.
          throw new RequiredFieldException(e.getLocalizedMessage());
        } catch (DBDuplicateKeyException e) {
          // A database duplicate-key failure is turned into the web-service DuplicateKeyException.
          throw new DuplicateKeyException(e.getLocalizedMessage());
        }
      }
    });
  }

  /**
   * Removes the contact named by the XML's LinkID in a new bundle and reports success as a
   * boolean. A missing LinkID or an unknown one throws; any failure during the removal itself
   * yields false instead.
   */
  protected static boolean removeContact(final XmlBackedInstance abContactXML) {
    logXmlBackedInstance("removeContact", abContactXML);
    Boolean removed = ExceptionHandler.runWithTransactionID(new Function0<Boolean>() {
      @Override
      public Boolean invoke() {
        final String linkId = linkIDOf(abContactXML);
        ExceptionHandler.require(linkId, "LinkID");
        IQueryBeanResult<ABContact> query = GWISimpleQueryBuilderCoreEnhancement.compare(GWQueryCoreEnhancement.make(new LazyTypeResolver(ABContactAPIUtil::abContactType), abContactType()), "LinkID", Relop.Equals, linkId).select();
        // An empty result is checked first, so an unknown LinkID throws rather than falling
        // through to the removal step.
        if (query.isEmpty()) {
          throw new BadIdentifierException(DisplayKey.get("Webservice.ABContactAPI.Contact.NoSuchLinkID", linkId));
        }
        try {
          final ABContact[] abContact = {query.getAtMostOneRow()};
          Transaction.runWithNewBundle(new BlockRunnableProxy(new Procedure1<Bundle>() {
            @Override
            public void invoke(Bundle bundle) {
              abContact[0] = bundle.add(abContact[0]);
              // The external user and application from the XML are stamped on the contact before
              // it is removed in this bundle.
              setExternalUpdateUserAndApp(abContact[0], abContactXML);
              abContact[0].remove();
            }
          }));
        } catch (Throwable t) {
          // Every Throwable from the bundle, including commit failures, becomes a false return.
          return false;
        }
        return true;
      }
    });
    // A null result from the transaction wrapper is treated as "not removed".
    return removed == null ? false : removed;
  }

  /**
   * Retrieves with the view-permission check turned on.
   */
  protected static XmlBackedInstance retrieveContact(String linkId) {
    return retrieveContact(linkId, true);
  }

  /**
   * Returns the contact with this LinkID as XML, or null when no contact matches. When
   * checkViewPermit is true, a contact the caller may not view throws PermissionException.
   */
  protected static XmlBackedInstance retrieveContact(String linkId, boolean checkViewPermit) {
    logMethodCall("retrieveContact");
    IQueryBeanResult<ABContact> query = GWISimpleQueryBuilderCoreEnhancement.compare(GWQueryCoreEnhancement.make(new LazyTypeResolver(ABContactAPIUtil::abContactType), abContactType()), "LinkID", Relop.Equals, linkId).select();
    if (query.isEmpty()) {
      return null;
    }
    ABContact abContact = query.getAtMostOneRow();
    if (abContact == null) {
      return null;
    }
    if (checkViewPermit && !perm.ABContact.view(abContact)) {
      throw new PermissionException(DisplayKey.get("Java.Error.Permission.ViewABContact"));
    }

    // The retrieve populator reads from the entity, and the mapper writes the contact's fields
    // into its XML instance.
    XmlPopulator populator = _factory.retrieveContact(abContact);
    _mapper.populateXMLFromABContact(populator);
    logXmlBackedInstance("retrieveContact#Result", populator == null ? null : populator.getXmlBackedInstance());
    return populator == null ? null : populator.getXmlBackedInstance();
  }

  /**
   * Lists contacts related to the contact with this LinkID, split into source-side and target-side
   * relationships. An entry is kept only if the caller may view the other contact and its
   * relationship role from this contact's side is one of filterRelationshipTypes. An unknown
   * LinkID returns null.
   */
  protected static IRelatedContactInfoContainer retrieveRelatedContacts(String linkId, ContactBidiRel[] filterRelationshipTypes) {
    logMethodCall("retrieveRelatedContacts");
    IQueryBeanResult<ABContact> query = GWISimpleQueryBuilderCoreEnhancement.compare(GWQueryCoreEnhancement.make(new LazyTypeResolver(ABContactAPIUtil::abContactType), abContactType()), "LinkID", Relop.Equals, linkId).select();
    if (query.isEmpty()) {
      return null;
    }
    ABContact abContact = query.getAtMostOneRow();
    if (abContact == null) {
      // When the query is not empty but yields no row, an empty container is returned instead of
      // null.
      return ABExtensionInterfacesEnhancement.getIRelatedContactInfoContainerFactory_ab1000().newInstance();
    }
    IRelatedContactInfoContainer relatedContactInfoContainer = ABExtensionInterfacesEnhancement.getIRelatedContactInfoContainerFactory_ab1000().newInstance();

    List<IABContactAPIRelatedContact> sourceRelatedContactInfos = new ArrayList<IABContactAPIRelatedContact>();
    List<IABContactAPIRelatedContact> targetRelatedContactInfos = new ArrayList<IABContactAPIRelatedContact>();
    ABContactContact[] sourceContacts = abContact.getSourceRelatedContacts();
    if (sourceContacts != null) {
      for (ABContactContact contactContact : sourceContacts) {
        // Each ABContactContact links two contacts; getOtherContact picks the one that is not
        // abContact.
        ABContact otherContact = contactContact.getOtherContact(abContact);
        if (!perm.ABContact.view(otherContact)) {
          continue;
        }
        // The role is read from abContact's side of the link, and it is this role that the filter
        // is tested against.
        ContactBidiRel role = contactContact.getBidiRel(abContact);
        if (!Arrays.asList(filterRelationshipTypes).contains(role)) {
          continue;
        }
        IABContactAPIRelatedContact sourceRelatedContactInfo = ABExtensionInterfacesEnhancement.getIABContactAPIRelatedContactFactory_ab1000().newInstance();
        sourceRelatedContactInfo.setLinkID(contactContact.getLinkID());
        sourceRelatedContactInfo.setContactLinkID(otherContact == null ? null : otherContact.getLinkID());
        // First and last names are filled only for ABPerson contacts; other subtypes report null
        // for both.
        sourceRelatedContactInfo.setContactFirstName(otherContact instanceof ABPerson ? ((ABPerson) otherContact).getFirstName() : null);
        sourceRelatedContactInfo.setContactLastName(otherContact instanceof ABPerson ? ((ABPerson) otherContact).getLastName() : null);
        sourceRelatedContactInfo.setContactName(otherContact == null ? null : otherContact.getName());
        sourceRelatedContactInfo.setContactSubtype(otherContact == null ? null : otherContact.getSubtype());
        sourceRelatedContactInfo.setRelationship(role);
        sourceRelatedContactInfos.add(sourceRelatedContactInfo);
      }
    }
    // Same filtering and copying as the source loop, applied to the relationships in which this
    // contact is the target.
    ABContactContact[] targetContacts = abContact.getTargetRelatedContacts();
    if (targetContacts != null) {
      for (ABContactContact contactContact : targetContacts) {
        ABContact otherContact = contactContact.getOtherContact(abContact);
        if (!perm.ABContact.view(otherContact)) {
          continue;
        }
        ContactBidiRel role = contactContact.getBidiRel(abContact);
        if (!Arrays.asList(filterRelationshipTypes).contains(role)) {
          continue;
        }
        IABContactAPIRelatedContact targetRelatedContactInfo = ABExtensionInterfacesEnhancement.getIABContactAPIRelatedContactFactory_ab1000().newInstance();
        targetRelatedContactInfo.setLinkID(contactContact.getLinkID());
        targetRelatedContactInfo.setContactLinkID(otherContact == null ? null : otherContact.getLinkID());
        targetRelatedContactInfo.setContactFirstName(otherContact instanceof ABPerson ? ((ABPerson) otherContact).getFirstName() : null);
        targetRelatedContactInfo.setContactLastName(otherContact instanceof ABPerson ? ((ABPerson) otherContact).getLastName() : null);
        targetRelatedContactInfo.setContactName(otherContact == null ? null : otherContact.getName());
        targetRelatedContactInfo.setContactSubtype(otherContact == null ? null : otherContact.getSubtype());
        targetRelatedContactInfo.setRelationship(role);
        targetRelatedContactInfos.add(targetRelatedContactInfo);
      }
    }
    relatedContactInfoContainer.updateSourceRelatedContacts(sourceRelatedContactInfos);
    relatedContactInfoContainer.updateTargetRelatedContacts(targetRelatedContactInfos);
    return relatedContactInfoContainer;
  }

  /**
   * Runs a contact search for the web service. The API criteria are turned into an
   * ABContactSearchCriteria inside a new bundle, then executed with the converted search spec.
   * Each result contact is wrapped in an API result, and the total count is copied from the search
   * result.
   */
  protected static IABContactAPISearchResultContainer searchContact(final IABContactAPISearchCriteria abContactAPISearchCriteria,
      ABContactAPISearchSpec abContactAPISearchSpec) {
    logMethodCall("searchContact");
    final ABContactSearchCriteria[] searchCriteria = {null};
    Transaction.runWithNewBundle(new BlockRunnableProxy(new Procedure1<Bundle>() {

      @Override
      public void invoke(Bundle bundle) {
        // Criteria are built inside a bundle; the array carries them out of the block for use
        // after the bundle has run.
        searchCriteria[0] = abContactAPISearchCriteria.toSearchCriteria(bundle);
      }

    }));

    gw.api.webservice.addressbook.contactapi.ABContactSearchSpec searchSpec = abContactAPISearchSpec.toSearchSpec();
    ABContactSearchResult searchResult = null;
    try {
      searchResult = ABContactSearchExecutor.executeSearch(searchCriteria[0], searchSpec);
    } catch (TooLooseContactSearchCriteriaException e) {
      // Search criteria too loose to run are reported as a missing required field.
      throw new RequiredFieldException(e.getLocalizedMessage());
    } catch (DBException dbE) {
      // Database failures are logged with their message at warn level, and the client receives a
      // generic localized SQL error instead of the database detail.
      dbE.fillInStackTrace();
      _logger.warn("Caught exception searching for contacts: " + dbE.getLocalizedMessage());
      throw new SOAPSenderException(DisplayKey.get("Webservice.Error.DatabaseSQLException"));
    }

    IABContactAPISearchResultContainer abContactAPISearchResultContainer = ABExtensionInterfacesEnhancement.getIABContactAPISearchResultContainerFactory_ab1000().newInstance();
    abContactAPISearchResultContainer.setTotalResults(searchResult.getTotalResults());
    List<IABContactAPISearchResult> abContactAPISearchResults = new ArrayList<IABContactAPISearchResult>();
    ABContact[] results = searchResult.getResults();
    if (results != null) {
      for (ABContact result : results) {
        IABContactAPISearchResult abContactAPISearchResult = ABExtensionInterfacesEnhancement.getIABContactAPISearchResultFactory_ab1000().newInstance(result);
        abContactAPISearchResults.add(abContactAPISearchResult);
      }
    }
    abContactAPISearchResultContainer.updateResults(abContactAPISearchResults);
    return abContactAPISearchResultContainer;
  }

  /**
   * Finds existing contacts that look like the contact described in the XML. The XML is rewritten
   * in place into creation form, turned into an unsaved temporary contact and handed to the
   * IFindDuplicatesPlugin. The contact's own record is removed from the results.
   */
  protected static IABContactAPIFindDuplicatesResultContainer findDuplicates(final XmlBackedInstance abContactXML, ABContactAPISearchSpec abContactAPISearchSpec) {
    logXmlBackedInstance("findDuplicates", abContactXML);
    gw.api.webservice.addressbook.contactapi.ABContactSearchSpec searchSpec = abContactAPISearchSpec.toSearchSpec();
    ABContactSearchResult searchResult = null;
    // The LinkID is read before massageXMLToCreateFormat clears it; without this, the self-match
    // test below would have nothing to compare against.
    final String linkId = linkIDOf(abContactXML);
    try {
      // Changes the caller's XML object itself: link IDs are cleared and nested entries are marked
      // as additions.
      massageXMLToCreateFormat(abContactXML);
      final ABContact abContact = createTemporaryABContact(abContactXML);
      IFindDuplicatesPlugin plugin = (IFindDuplicatesPlugin) gw.plugin.Plugins.get(IFindDuplicatesPlugin.class);
      searchResult = plugin.findDuplicates(abContact, searchSpec);
    } catch (TooLooseContactDuplicateMatchCriteriaException e) {
      // Duplicate-match criteria too loose to search on are reported as a missing required field.
      throw new RequiredFieldException(e.getLocalizedMessage());
    }

    IABContactAPIFindDuplicatesResultContainer abContactFindDuplicatesResult = ABExtensionInterfacesEnhancement.getIABContactAPIFindDuplicatesResultContainerFactory_ab1000().newInstance();
    abContactFindDuplicatesResult.setTotalResults(searchResult.getTotalResults());
    List<IABContactAPIFindDuplicatesResult> abContactFindDuplicatesInfos = new ArrayList<IABContactAPIFindDuplicatesResult>();
    // Starts at -1 and is incremented before any skip, so i always matches the position in
    // results, and therefore in the parallel exact-match array, even when self-matches are
    // skipped.
    int i = -1;
    ABContact[] results = searchResult.getResults();
    if (results != null) {
      for (ABContact sr : results) {
        i++;
        // don't match on self
        String resultLinkId = sr != null ? sr.getLinkID() : null;
        // A self match is any result whose LinkID equals the request's, including both being null.
        // Each one found lowers the reported total by one; for example, a total of 5 with one self
        // match becomes 4.
        if (resultLinkId == linkId || (resultLinkId != null && resultLinkId.equals(linkId))) {
          abContactFindDuplicatesResult.setTotalResults(abContactFindDuplicatesResult.getTotalResults() - 1);
          continue;
        }
        // Reads the exact-match flag at the same position as this result; when the plugin supplies
        // no exact-match array, every result counts as inexact.
        boolean isExactMatch = (searchResult != null ? searchResult.getResultsExact() : null) == null ? false : (searchResult != null ? searchResult.getResultsExact() : null)[i];
        IABContactAPIFindDuplicatesResult result = ABExtensionInterfacesEnhancement.getIABContactAPIFindDuplicatesResultFactory_ab1000().newInstance(sr, isExactMatch);
        abContactFindDuplicatesInfos.add(result);
      }
    }
    abContactFindDuplicatesResult.updateResults(abContactFindDuplicatesInfos);
    return abContactFindDuplicatesResult;
  }

  /**
   * Returns the LinkID of the active address that replaces the given address, following a chain of
   * retired replacements. Retired rows are included in the lookup, and an unknown LinkID throws.
   */
  protected static String getReplacementAddress(String linkId) {
    logMethodCall("getReplacementAddress");
    IQueryBeanResult<Address> query = GWISimpleQueryBuilderCoreEnhancement.compare(Queries.createQuery((IEntityType) TypeSystem.getByFullName("entity.Address", "_default_")), "LinkID", Relop.Equals, linkId)
        .withFindRetired(true)
        .select();
    Address replacementAddress = query.getAtMostOneRow();
    if (replacementAddress == null) {
      throw new BadIdentifierException(DisplayKey.get("Webservice.ABContactAPI.Address.NoSuchLinkID", linkId));
    }

    // ensure no referential loops
    if (Boolean.TRUE.equals(replacementAddress.isRetired()) && replacementAddress.getReplacingAddressLinkID() != null) {
      // The walk runs only when the starting address is retired and names a replacement; otherwise
      // the method falls through and returns null.
      Address next = replacementAddress.getReplacingAddress();
      // LinkIDs already visited, starting with the requested one. For example, A replaced by B,
      // which is replaced by A, throws on returning to A; A replaced by retired B, which is
      // replaced by active C, returns C.
      List<String> alreadySeen = new ArrayList<String>();
      alreadySeen.add(linkId);
      while (next != null) {
        if (alreadySeen.contains(next.getLinkID())) {
          throw new SOAPSenderException(DisplayKey.get("Webservice.ABContactAPI.Address.CircularRelationship", linkId));
        }
        alreadySeen.add(next.getLinkID());
        if (!Boolean.TRUE.equals(next.isRetired())) {
          // The first address in the chain that is not retired ends the walk.
          return next.getLinkID();
        }
        next = next.getReplacingAddress();
      }
    }

    // Also reached when the chain runs out before any active address is found.
    return null;
  }


  /**
   * Includes retired contacts in the lookup, so a retired contact can still report the LinkID of
   * its replacement; null is returned when it has none.
   */
  protected static String getReplacementContact(String linkId) {
    logMethodCall("getReplacementContact");
    ABContact replacement = findContactByLinkID(linkId, true).getReplacementContact();
    return replacement == null ? null : replacement.getLinkID();
  }

  /**
   * Searches documents belonging to the non-retired contact with this LinkID, after checking that
   * the caller may view it. The criteria are built in a new bundle from the API criteria and the
   * contact. The query result is converted with the document search spec, and each document is
   * wrapped for the response.
   */
  protected static IABContactAPIDocumentSearchResultContainer retrieveDocumentsForContact(String linkId, final IABContactAPIDocumentSearchCriteria abContactAPIDocumentSearchCriteria, ABContactAPIDocumentSearchSpec abContactAPIDocumentSearchSpec) {
    logMethodCall("retrieveDocumentsForContact");
    final ABContact[] abContact = {findContactByLinkID(linkId)};
    if (!perm.ABContact.view(abContact[0])) {
      throw new PermissionException(DisplayKey.get("Java.Error.Permission.ViewABContact"));
    }
    final DocumentSearchCriteria[] searchCriteria = {null};
    Transaction.runWithNewBundle(new BlockRunnableProxy(new Procedure1<Bundle>() {
      @Override
      public void invoke(Bundle bundle) {
        // The single-element arrays let the block read the contact and hand the built criteria
        // back out.
        searchCriteria[0] = abContactAPIDocumentSearchCriteria.toSearchCriteria(bundle, abContact[0]);
      }
    }));

    gw.api.webservice.addressbook.contactapi.ABContactDocumentSearchSpec searchSpec = abContactAPIDocumentSearchSpec.toSearchSpec();
    IQueryBeanResult<Document> searchResult = searchCriteria[0].performSearch();
    IABContactAPIDocumentSearchResultContainer contactDocumentsResultContainer = ABExtensionInterfacesEnhancement.getIABContactAPIDocumentSearchResultContainerFactory_ab1000().newInstance();

    ABContactDocumentSearchResult contactDocumentSearchResult = ABContactDocumentSearchConverter.convert(searchResult, searchSpec);

    // If the converter returns null, the total is null and the result list is empty.
    contactDocumentsResultContainer.setTotalResults(contactDocumentSearchResult == null ? null : contactDocumentSearchResult.getTotalResults());
    List<IABContactAPIDocumentInfo> abContactAPIDocumentSearchResults = new ArrayList<IABContactAPIDocumentInfo>();
    Document[] documents = contactDocumentSearchResult == null ? null : contactDocumentSearchResult.getResults();
    if (documents != null) {
      for (Document result : documents) {
        IABContactAPIDocumentInfo abContactAPIDocumentSearchResult = ABExtensionInterfacesEnhancement.getIABContactAPIDocumentInfoFactory_ab1000().newInstance(result);
        abContactAPIDocumentSearchResults.add(abContactAPIDocumentSearchResult);
      }
    }
    contactDocumentsResultContainer.updateResults(abContactAPIDocumentSearchResults);
    return contactDocumentsResultContainer;
  }

  /**
   * Maps each specialist service of the non-retired contact with this LinkID to its API form, one
   * entry per service.
   */
  protected static List<IABContactAPISpecialistService> getSpecialistServices(String linkId) {
    logMethodCall("getSpecialistServices");
    return CoreIterableEnhancement.map(findContactByLinkID(linkId).getSpecialistServices(), new SpecialistServiceMapper());
  }

  // Clears link IDs and marks nested entities as new so the XML can populate a fresh contact
  static void massageXMLToCreateFormat(XmlBackedInstance xml) {
    // Clearing the LinkID on this node and, through the recursion, on every nested node makes the
    // tree describe new entities rather than existing ones.
    GWXmlBackedInstanceCoreEnhancement.updateFieldValue(xml, MappingConstants.LINK_ID, null);
    if (xml.getFk() != null) {
      for (XmlBackedInstance_Fk fkXml : xml.getFk()) {
        massageXMLToCreateFormat(fkXml.getXmlBackedInstance());
        // Foreign-key children are marked ADD after their own subtrees have been rewritten.
        fkXml.getXmlBackedInstance().setAction(MappingConstants.ADD);
      }
    }
    if (xml.getArray() != null) {
      for (XmlBackedInstance_Array arrayXml : xml.getArray()) {
        // Null array wrappers, or wrappers without entries, are skipped.
        if (arrayXml == null || arrayXml.getXmlBackedInstance() == null) {
          continue;
        }
        for (XmlBackedInstance instanceXml : arrayXml.getXmlBackedInstance()) {
          massageXMLToCreateFormat(instanceXml);
          instanceXml.setAction(MappingConstants.ADD);
          // Array entries also get a fixed placeholder external public ID in addition to the ADD
          // action.
          GWXmlBackedInstanceCoreEnhancement.updateFieldValue(instanceXml, MappingConstants.EXTERNAL_PUBLIC_ID, "temp:temp");
        }
      }
    }
  }

  /**
   * Builds an unsaved contact from the XML, creating it with security overridden and outside any
   * bundle, for validation and duplicate matching. As in creation, the XML must not carry a LinkID
   * and must name an entity type.
   */
  static ABContact createTemporaryABContact(XmlBackedInstance abContactXML) {
    if (linkIDOf(abContactXML) != null) {
      throw new SOAPSenderException(DisplayKey.get("Webservice.ABContactAPI.Contact.Create.CannotSpecifyLinkID"));
    }
    ExceptionHandler.require(abContactXML == null ? null : abContactXML.getEntityType(), "EntityType");
    ABContact contact = ABContactUtil.createContactOverridingSecurity(abContactXML == null ? null : abContactXML.getEntityType());
    // Uses the duplicate-search populator, not the create populator, to copy the XML onto the
    // temporary contact.
    BeanPopulator populator = _factory.findDuplicates(contact, abContactXML);
    _mapper.populateABContactFromXML(populator);

    return contact;
  }

  /**
   * Throws PermissionException if the XML's Tags array holds any tag type the caller may not
   * create. XML without a Tags array passes unchecked.
   */
  static void checkTagCreatePermission(XmlBackedInstance abContactXML) {
    List<XmlBackedInstance_Array> tagsArray = abContactXML.getArray();
    // Only the first array named Tags is examined.
    XmlBackedInstance_Array tagsXML = (XmlBackedInstance_Array) CoreIterableEnhancement.firstWhere(tagsArray, new Function1() {
      @Override
      public Object invoke(Object a) {
        XmlBackedInstance_Array array = (XmlBackedInstance_Array) a;
        return array != null && "Tags".equals(array.getName());
      }
    });
    if (tagsXML == null) {
      return;
    }
    List<XmlBackedInstance> tags = tagsXML.getXmlBackedInstance();
    List<ContactTagType> tagTypes = CoreIterableEnhancement.map(tags, new Function1() {
      @Override
      public Object invoke(Object tag) {

        XmlBackedInstance tagXML = (XmlBackedInstance) tag;
        XmlBackedInstance_Field typeFieldXML = (XmlBackedInstance_Field) CoreIterableEnhancement.firstWhere(tagXML.getField(), new Function1() {
          @Override
          public Object invoke(Object f) {
            XmlBackedInstance_Field field = (XmlBackedInstance_Field) f;
            return field != null && "Type".equals(field.getName());
          }
        });
        // A tag without a Type field passes a null value to ContactTagType.get.
        String typeValue = typeFieldXML == null ? null : typeFieldXML.getValue();
        return ContactTagType.get(typeValue);
      }
    });

    // Gathers every refused type so that a single exception names all of them, not just the first.
    List<ContactTagType> noPermission = new ArrayList<ContactTagType>();
    for (ContactTagType type : tagTypes) {
      if (!perm.ABContact.create(type)) {
        noPermission.add(type);
      }
    }

    if (noPermission.isEmpty()) {
      return;
    }

    List<String> displayNames = CoreIterableEnhancement.map(noPermission, new Function1() {
      @Override
      public Object invoke(Object t) {
        ContactTagType type = (ContactTagType) t;
        return type == null ? null : type.getDisplayName();
      }
    });

    // The refused types' display names are joined with ", "; for example, two refused types give a
    // message listing both names separated by a comma.
    throw new PermissionException(DisplayKey.get("Webservice.ABContactAPI.ContactTag.NoCreatePermission", CoreIterableEnhancement.join(displayNames, ", ")));
  }

  /**
   * Stamps the external user and application named in the XML on the contact; null XML sets both
   * to null.
   */
  static void setExternalUpdateUserAndApp(ABContact abContact, XmlBackedInstance abContactXML) {
    abContact.setExternalUpdateUser(abContactXML == null ? null : abContactXML.getExternal_UpdateUser());
    abContact.setExternalUpdateApp(abContactXML == null ? null : abContactXML.getExternal_UpdateApp());
  }

  static void logXmlBackedInstance(String prefix, XmlBackedInstance xml) {
    // The XML is turned into a string before the trace call, whether or not trace output is
    // enabled.
    String xmlString = (xml == null) ? "null" : xml.asUTFString();
    _logger.trace("ABContactAPIUtil." + prefix + " XmlBackedInstance: " + xmlString);
  }

  static void logMethodCall(String method) {
    _logger.trace("ABContactAPIUtil." + method);
  }

  /**
   * Excludes retired contacts; throws BadIdentifierException when nothing matches.
   */
  static ABContact findContactByLinkID(String linkId) {
    return findContactByLinkID(linkId, false);
  }

  /**
   * Looks up a contact by LinkID, optionally including retired rows. It never returns null: no
   * match throws BadIdentifierException.
   */
  static ABContact findContactByLinkID(String linkId, boolean findRetired) {
    ABContact abContact = (ABContact) GWISimpleQueryBuilderCoreEnhancement.compare(Queries.createQuery((IEntityType) abContactType()), new PropertyReference(abContactType(), "LinkID"), Relop.Equals, linkId)
        .withFindRetired(findRetired)
        .select()
        .getAtMostOneRow();
    if (abContact == null) {
      throw new BadIdentifierException(DisplayKey.get("Webservice.ABContactAPI.Contact.NoSuchLinkID", linkId));
    }
    return abContact;
  }

  /**
   * Function1 adapter that CoreIterableEnhancement.map uses to turn each SpecialistService into
   * its API object.
   */
  public static class SpecialistServiceMapper extends Function1 {

    @Override
    public Object invoke(Object s) {
      return ABExtensionInterfacesEnhancement.getIABContactAPISpecialistServiceFactory_ab1000().newInstance((SpecialistService) s);
    }
  }

  static {
    // Runs once at class load, before any operation can use these fields.
    _logger = ABLoggerCategory.ABContactAPI;
    _mapper = ABExtensionInterfacesEnhancement.getIContactIntegrationMapperFactoryExtensions_ab1000().get();
    _factory = new ABFactory();
  }


  // Lets a bundle block be passed where a Transaction.BlockRunnable is expected
  public static class BlockRunnableProxy implements Transaction.BlockRunnable {
    /**
     * The wrapped block, called with the bundle as its only argument.
     */
    final IBlock _block;

    public BlockRunnableProxy(IBlock block) {
      _block = block;
    }

    @Override
    public String toString() {
      // Delegates to the block so that logs and diagnostics show the wrapped block.
      return _block.toString();
    }

    public void run(Bundle bundle) {
      // The bundle is passed in a one-element argument array, which the Procedure1 blocks in this
      // class receive as their Bundle parameter.
      _block.invokeWithArgs(new Object[]{bundle});
    }

  }
}
