/*
 * Carries out approve, reject and duplicate-check actions on pending contact creates and updates
 * from the web UI, and builds cached before/after diff views of pending updates. Approve paths add
 * the pending change to a fresh bundle, let the ABPendingChanges implementation apply it, remove
 * the pending record and commit. Reject paths first run against the page's bundle and repeat the
 * work in a fresh bundle only when that page commit succeeds or no page is given. Diff views come
 * from applying an update's change XML to a copy of the contact, and are kept in a lazily built
 * Guava LoadingCache keyed by the update. A request-scoped flag, set by each committing approve or
 * reject path before its commit, marks that the request is carrying out a pending change.
 */
package gw.api.web.contact;

import com.google.common.base.Ticker;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elnovio.ab.domain.contact.PendingContactChangeUtilInternal;
import com.elnovio.ab.web.navigation.ABConstructors;
import com.elnovio.pl.system.bundle.BundleUtil;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.widget.WebMessage;

import entity.ABContact;
import entity.PendingContactChange;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;

import gw.api.bean.compare.ui.DiffDisplay;
import gw.api.bean.compare.ui.DiffDisplayUI;
import gw.api.contact.pendingchanges.ABContactCompare;
import gw.api.contact.pendingchanges.PendingChangeUI;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.graph.compare.QueryableBeanComparison;
import gw.api.locale.DisplayKey;
import gw.api.system.ABConfigParameters;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import gw.api.web.RequestVar;
import gw.api.webservice.addressbook.contactapi.ABContactSearchResult;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpec;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.plugin.contact.IFindDuplicatesPlugin;
import gw.plugin.contact.PendingContactChangeConfigurationPlugin;
import gw.plugin.contact.pendingchange.ABPendingChanges;
import gw.util.concurrent.LockingLazyVar;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import pcf.api.Location;

import typekey.ContactChangeResolution;
import typekey.ContactCreationApprovalStatus;

/**
 * Utility class for managing pending contact changes in the user interface
 */
public class PendingContactChangeUtil {

  /**
   * Runs once on class load and hands the three private cache hooks below to
   * PendingContactChangeUtilInternal through its friend accessor, so that class can drive and
   * inspect the cache.
   */
  static 
  {
    PendingContactChangeUtilInternal.FRIEND_ACCESSOR.init(new PendingContactChangeUtilInternal.FriendAccess() {
      @Override
      public void overrideCacheTickerForTesting(Ticker t) {
        PendingContactChangeUtil.overrideCacheTickerForTesting(t);
      }

      @Override
      public boolean isDiffDisplayCachedForContact(ABContact contact) {
        return PendingContactChangeUtil.isDiffDisplayCachedForContact(contact);
      }

      @Override
      public long numDiffDisplaysInCache() {
        return PendingContactChangeUtil.numDiffDisplaysInCache();
      }
    });
  }

  /**
   * Looks the implementation up again on every call; nothing here holds on to it.
   */
  private static ABPendingChanges getPendingChangesImpl() {
    return PLDependencies.getExtensionInterfacesManager().getImplementation(ABPendingChanges.class);
  }
  
  /**
   * Approves creation of a new contact.
   * 
   * @param contactCreate The pending contact create to approve.
   */
  public static void approveCreate(PendingContactCreate contactCreate, Location webLocation) {

    // A fresh bundle makes the approval commit on its own, apart from whatever the page's bundle
    // holds.
    Bundle bundle = new EntityBundleImpl();
    // The copy returned by add must be used from here on, so that the edits below land in this
    // bundle and are committed with it.
    contactCreate = bundle.add(contactCreate);
    contactCreate.setResolution(ContactChangeResolution.TC_APPROVED);
    contactCreate.setResolutionReasonText("");
    getPendingChangesImpl().performPendingCreate(contactCreate, bundle);
    // The contact is brought into the same bundle, so its approved status and the removal of the
    // pending record commit together.
    ABContact contact = bundle.add(contactCreate.getABContact());
    contact.setCreateStatus(ContactCreationApprovalStatus.TC_APPROVED);
    contactCreate.remove();
    // Set before commit, so anything in this request that reads inPendingContactChange while the
    // commit runs already sees true.
    setInPendingContactChange(Boolean.TRUE);
    bundle.commit();
    
  }
  
  /**
   * Runs the same steps as approveCreate, then opens the new contact's detail page in edit mode.
   */
  public static void approveThenEditCreate(PendingContactCreate contactCreate, Location webLocation) {

    Bundle bundle = new EntityBundleImpl();
    contactCreate = bundle.add(contactCreate);
    contactCreate.setResolution(ContactChangeResolution.TC_APPROVED);
    contactCreate.setResolutionReasonText("");
    getPendingChangesImpl().performPendingCreate(contactCreate, bundle);
    ABContact contact = bundle.add(contactCreate.getABContact());
    contact.setCreateStatus(ContactCreationApprovalStatus.TC_APPROVED);
    contactCreate.remove();
    setInPendingContactChange(Boolean.TRUE);
    bundle.commit();

    // put the contact into edit after bundle commit
    contact = webLocation.getBundle().add(contact);
    // The contact was added to the location's bundle because the approval bundle is already
    // committed; the detail page is pushed from the current location widget and put straight into
    // editing.
    ABConstructors.ContactDetailPage.getDestination(contact).push(PCFTypeUtil.getLocationWidget(webLocation)).startEditing();
    
  }

  /**
   * Rejects a pending contact create
   * 
   * @param contactCreate The create to reject.
   */
  public static void rejectCreate(PendingContactCreate contactCreate, Location webLocation) {

      // A null location means there is no page to commit, so the code skips straight to the
      // rejection in its own bundle.
      boolean webLocationCommitted = false;
      if (webLocation == null) {
          webLocationCommitted = true;
      }
      setInPendingContactChange(Boolean.TRUE);
      if (webLocation != null) {
          getPendingChangesImpl().rejectPendingCreate(contactCreate, webLocation.getBundle());
          // If the page commit returns false, the fresh-bundle rejection below is skipped and
          // neither the pending create nor the contact is removed.
          webLocationCommitted = PCFTypeUtil.getLocationWidget(webLocation).commitChanges();
      }
      if (webLocationCommitted) {
          Bundle bundle = new EntityBundleImpl();
          contactCreate = bundle.add(contactCreate);
          // The rejection is applied again, this time to the copy held in the new bundle.
          getPendingChangesImpl().rejectPendingCreate(contactCreate, bundle);
          ABContact contact = contactCreate.getABContact();
          contact = bundle.add(contact);
          // The originating application is copied onto the contact before it is removed, so it is
          // part of the same commit.
          contact.setExternalUpdateApp(contactCreate.getApplication());
          contactCreate.remove();
          // Status is set to rejected and then the contact is removed in the same bundle, so both
          // take effect in a single commit.
          contact.setCreateStatus(ContactCreationApprovalStatus.TC_REJECTED);
          contact.remove();
          bundle.commit();
      }
  }

  /**
   *  Approves a pending contact update
   * 
   * @param contactUpdate The contact update to approve.
   */  
  public static void approveUpdate(PendingContactUpdate contactUpdate, Location webLocation) {

    Bundle bundle = new EntityBundleImpl();
    // The shared helper does the approval without committing; this method owns the bundle and
    // commits it.
    approveUpdateWithBundle(contactUpdate, webLocation, bundle);
    setInPendingContactChange(Boolean.TRUE);
    bundle.commit();
   
  }
  
  public static void approveThenEditUpdate(PendingContactUpdate contactUpdate, Location webLocation) {    
    
    // The contact is captured before approval so its remaining pending updates can be checked
    // afterwards.
    ABContact contact = contactUpdate.getABContact();
    // The diff tree is built, or read from the cache, while the update still exists and before it
    // is approved and removed.
    DiffDisplay diffDisplay = createDiffDisplayTree(contactUpdate);
    ABConstructors.PendingChangesEditWorksheet.getDestination(diffDisplay).goInWorkspace();
    
    Bundle bundle = new EntityBundleImpl();
    approveUpdateWithBundle(contactUpdate, webLocation, bundle);
    setInPendingContactChange(Boolean.TRUE);
    bundle.commit();
    
    // While other pending updates remain, the popup opens read-only; once none remain it opens in
    // edit mode.
    if (contact.getHasPendingUpdates()) {
      ABConstructors.ABContactDetailPopup.getDestination(contact).push(PCFTypeUtil.getLocationWidget(webLocation));
    }
    else {
      ABConstructors.ABContactDetailPopup.getDestination(contact).push(PCFTypeUtil.getLocationWidget(webLocation)).startEditing();
    }
    
  }
  
  /**
   * Neither commits nor sets the request flag; the caller must do both, as approveUpdate does.
   */
  public static void approveUpdateWithBundle(PendingContactUpdate contactUpdate, Location webLocation, Bundle bundle) {
    
    contactUpdate = bundle.add(contactUpdate);
    contactUpdate.setResolution(ContactChangeResolution.TC_APPROVED);
    contactUpdate.setResolutionReasonText("");
    getPendingChangesImpl().performPendingUpdate(contactUpdate, bundle);
    // Removal happens in the caller's bundle, so the pending record disappears only when that
    // bundle is committed.
    contactUpdate.remove();
    
  }

  /**
   * Dispatches on the runtime type; any other kind of PendingContactChange is left untouched.
   */
  public static void rejectChange(PendingContactChange contactChange, Location webLocation) {
    if(contactChange instanceof PendingContactCreate) {
      rejectCreate((PendingContactCreate) contactChange, webLocation);
    }
    else if(contactChange instanceof PendingContactUpdate) {
      rejectUpdate((PendingContactUpdate) contactChange, webLocation);
    }
  }
  
  /**
   * Rejects a pending contact update.
   * 
   * @param contactUpdate The update to reject.
   */  
  public static void rejectUpdate(PendingContactUpdate contactUpdate, Location webLocation) {
    
    // Mirrors rejectCreate: a null location counts as already committed, and a failed page commit
    // skips the fresh-bundle work.
    boolean webLocationCommitted = false;
    if (webLocation == null) {
      webLocationCommitted = true;
    }
    setInPendingContactChange(Boolean.TRUE);
    if (webLocation != null) {
      getPendingChangesImpl().rejectPendingUpdate(contactUpdate, webLocation.getBundle());
      webLocationCommitted = PCFTypeUtil.getLocationWidget(webLocation).commitChanges();
    }
    if (webLocationCommitted) {
      Bundle bundle = new EntityBundleImpl();
      contactUpdate = bundle.add(contactUpdate);
      ABContact updatedContact = contactUpdate.getABContact();
      updatedContact = bundle.add(updatedContact);
      // The event is added on the bundle's copy of the contact, so it is committed together with
      // the rejection and the removal of the update.
      updatedContact.addEvent("ABContactPendingChangeRejected");
      getPendingChangesImpl().rejectPendingUpdate(contactUpdate, bundle);
      contactUpdate.remove();
      bundle.commit();
    }
  }

  /**
   * Queries every stored PendingContactUpdate for the contact and invalidates its cache entry;
   * updates no longer stored are not found, so their entries stay until size or timeout evicts
   * them.
   */
  public static void clearCacheEntriesForContact (ABContact contact) {
    IQueryBeanResult<Bean> updates = Queries.createQuery(PendingContactUpdate.TYPE.get())
        .compare(PendingContactUpdate.ABCONTACT_PROP.get(), Relop.Equals, contact).select();    
    for (Bean bean : updates) {
      _lazyDiffDisplayCache.get().invalidate((PendingContactUpdate) bean);
    }
  }

  protected static DiffDisplayUI generateDiffDisplayForUpdate(PendingContactUpdate update) {
    ABLoggerCategory.PENDING_CHANGES.trace("Creating DiffDisplay for " + update.getABContact().getDisplayName() + " - " + update.getID());
    ABContact updatedContact = update.getABContact();
    
    // A separate writable bundle lets the change XML be applied to this copy without touching the
    // caller's data.
    Bundle writableBundle = new EntityBundleImpl();
    updatedContact = writableBundle.add(updatedContact);
    if (ABLoggerCategory.PENDING_CHANGES.isDebugEnabled()) {
      ABLoggerCategory.PENDING_CHANGES.debug("Applying pending contact change XML to existing contact with LinkID=" + updatedContact.getLinkID() + ". XML=\n" + update.getChangeXML());
    }
        
    ReadOnlyBundle roBundle = ReadOnlyBundle.getSharedInstance();
    roBundle.loadBean(updatedContact.getID());

    // A snapshot of the contact graph is taken into another new bundle before the XML is applied,
    // giving the unchanged side of the comparison.
    ABContact referenceContact = (ABContact) BundleUtil.createNewBeanGraph(updatedContact, new EntityBundleImpl());
    // Null or empty XML leaves the contact as it is, so the comparison is between two matching
    // graphs.
    if (update.getChangeXML() != null && !"".equals(update.getChangeXML())) {
      updatedContact = getPendingChangesImpl().applyXmlToABContact(update.getChangeXML(), updatedContact);
    }

    // The plugin is looked up by name on each call and shared by the comparer and the UI object.
    PendingContactChangeConfigurationPlugin plugin = (PendingContactChangeConfigurationPlugin) PLDependencies.getPluginConfig().getPlugin("PendingContactChangeConfigurationPlugin");
    ABContactCompare compare = new ABContactCompare(plugin);
    
    // The reference snapshot is passed first and the changed contact second.
    QueryableBeanComparison comparison = compare.compareABContact(referenceContact, updatedContact);      
    return new PendingChangeUI(plugin, comparison);
  }
  
  /**
   * Read only when the cache is first built; null means the system ticker is used.
   */
  static Ticker _ticker = null;
  /**
   * Built on the first get; size limit, timeout and ticker are read once then. Entries expire
   * after going unread for the timeout, so with 30 minutes an entry last read 31 minutes ago is
   * evicted, and each read restarts its clock.
   */
  static final LockingLazyVar<LoadingCache<PendingContactUpdate, DiffDisplayUI>> _lazyDiffDisplayCache = new LockingLazyVar<LoadingCache<PendingContactUpdate, DiffDisplayUI>>() {
         
    @Override
    protected LoadingCache<PendingContactUpdate, DiffDisplayUI> init() {
      return CacheBuilder.newBuilder()
          .maximumSize(ABConfigParameters.MaxDiffDisplaysInCache.getValue())
          .expireAfterAccess(ABConfigParameters.DiffDisplaysCacheTimeoutInMinutes.getValue(), TimeUnit.MINUTES)
          .ticker(_ticker != null ? _ticker : Ticker.systemTicker())
          .build(new CacheLoader<PendingContactUpdate, DiffDisplayUI>() {
            @Override
            public DiffDisplayUI load(@NotNull PendingContactUpdate update) {
              // Called by the cache on a miss, so each update's view is generated at most once
              // while its entry stays cached.
              return generateDiffDisplayForUpdate(update);
            }  
          });
    }
  };
  
  /**
   * Clearing the lazy variable drops the built cache and all its entries, so the next get rebuilds
   * it and picks up the new ticker.
   */
  private static void overrideCacheTickerForTesting(Ticker t) {
    _lazyDiffDisplayCache.clear();
    _ticker = t;
  }
  
  /**
   * Scans every cached key and returns true if any update belongs to the given contact.
   */
  private static boolean isDiffDisplayCachedForContact(ABContact contact) {
    boolean retVal = false;
    Map<PendingContactUpdate, DiffDisplayUI> cacheMap = _lazyDiffDisplayCache.get().asMap();
    for (PendingContactUpdate key : cacheMap.keySet()) {
      if (key.getABContact().equals(contact)) {
        retVal = true;
      }
    }
    return retVal;
  }

  private static long numDiffDisplaysInCache () {
    LoadingCache<PendingContactUpdate, DiffDisplayUI> cache = _lazyDiffDisplayCache.get();
    // cleanUp runs pending eviction first, so expired entries not yet removed are not counted in
    // the size.
    cache.cleanUp();
    return cache.size();
  }
    
  /**
   * Takes an input {@link PendingContactUpdate}, returns a root {@link DiffDisplay} containing the diffs.
   * 
   * @param pendingContactUpdate takes an input to compare the existing contact against and create a diff display UI
   */
  public static DiffDisplay createDiffDisplayTree (PendingContactUpdate pendingContactUpdate) {
    // A null update yields a null tree and leaves the cache untouched.
    if (pendingContactUpdate == null) {
      return null;
    }

    DiffDisplayUI diffDisplayUI = null;
    try {
      // A hit returns the stored view; a miss runs the loader above and stores the result.
      diffDisplayUI = _lazyDiffDisplayCache.get().get(pendingContactUpdate);
    } catch (ExecutionException ee) {
      // When loading fails with a checked exception, the view is generated directly and put into
      // the cache by hand.
      diffDisplayUI = generateDiffDisplayForUpdate(pendingContactUpdate);
      _lazyDiffDisplayCache.get().put(pendingContactUpdate, diffDisplayUI);
    }
    
    return diffDisplayUI.getDiffDisplayTree();
  }

  /**
   * Calls an implementation of {@link IFindDuplicatesPlugin} to look for duplicates for
   * the input {@code contactCreate}. If no duplicates are found, shows a simple message in
   * the PCF. If duplicates are found, pushes to the PendingContactMatchWorksheet.
   * 
   * @param contactCreate the current create object that is to be checked for duplicates
   */
  public static void findDuplicates(PendingContactCreate contactCreate) {
    // The duplicates plugin is looked up by class on each call.
    IFindDuplicatesPlugin plugin = (IFindDuplicatesPlugin) PLDependencies.getPluginConfig().getPlugin(IFindDuplicatesPlugin.class);
    ABContactSearchSpec spec = new ABContactSearchSpec();
    // Include pending creates when looking for duplicates
    spec.setIncludePendingCreates(true);
    ABContactSearchResult result = plugin.findDuplicates(contactCreate.getABContact(), spec);
    boolean showWorksheet = false;
    // The worksheet opens only if some result is neither the create's own contact nor a contact
    // still pending create approval; results holding just the own contact and another pending
    // create give the info message.
    for (ABContact c : result.getResults()) {
      if ((!c.getPublicID().equals(contactCreate.getABContact().getPublicID())) && (!c.getCreateStatus().equals(ContactCreationApprovalStatus.TC_PENDING_APPROVAL))) {
        showWorksheet = true;
        break;
      }
    }
    if (showWorksheet) {
      ABConstructors.PendingContactMatchWorksheet.getDestination(contactCreate.getABContact(), result).goInWorkspace();
    } else {
      PLDependencies.getNavigator().getTopLocation().getWebMessageContext().addMessage(new WebMessage(null, WebMessage.Severity.INFO, DisplayKey.get("Web.Contacts.PendingContactMatchWorksheet.NoDuplicateContactsFoundMessage")));
    }
  }

  public static void closeWorksheet() {
    PLDependencies.getNavigator().getWorkspace().closeActiveWorksheet();
  }
  
  public static void clearMessages() {
    PLDependencies.getNavigator().getTopLocation().getWebMessageContext().clearMessages();
  }

  /**
   * In the {@code PendingContactMatchWorksheet} PCF, by pushing this location, you are choosing which contact to keep and
   * which contact to retire.
   * 
   * The retired contact is replaced with the kept contact.
   * 
   * @param keptContact
   *  the contact to keep
   * @param retiredContact
   *  the contact to retire
   * @param webLocation
   *  the current {@code PendingContactMatchWorksheet} PCF location, which is cancelled afterwards
   */
  public static void pickDuplicateContact(ABContact keptContact, ABContact retiredContact, Location webLocation) {
    Bundle bundle = new EntityBundleImpl();
    keptContact = bundle.add(keptContact);
    retiredContact = bundle.add(retiredContact);
    // Both contacts sit in one bundle, so the replacement commits as a single unit before the
    // location is cancelled.
    retiredContact.replaceWith(keptContact);
    bundle.commit();
    webLocation.cancel();
  }
  
  public static void showDetailView(ABContact contact) {
    ABConstructors.ContactDetailPage.getDestination(contact).goInMain();
  }

  /**
   * Gets an {@code ArrayList} containing duplicate {@code ABContact} objects in {@code ABContactSearchResult}. 
   * The viewed contact itself is skipped if it is still pending create approval.
   *
   * @param viewContact
   * @param result
   */
  public static ArrayList<ABContact> getDuplicates(ABContact viewContact, ABContactSearchResult result) {
    ArrayList<ABContact> duplicates = new ArrayList<ABContact>();
    for (ABContact c : result.getResults()) {
      // Only an entry that is both the viewed contact and pending approval is dropped; other
      // pending creates are kept, unlike the check in findDuplicates.
      if (!(c.getPublicID().equals(viewContact.getPublicID()) && c.getCreateStatus().equals(ContactCreationApprovalStatus.TC_PENDING_APPROVAL))) {
        duplicates.add(c);
      }
    }
    return duplicates;
  }

  public static boolean isContactExact(ABContact contact, ABContactSearchResult results) {
    // getResults() and getResultsExact() are read as parallel arrays over the page of results. A
    // contact that is not found on the page yields false.
    for (int i = 0 ; i < results.getResults().length ; i++) {
      // The first result with a matching public ID decides the answer.
      if(results.getResults()[i].getPublicID().equals(contact.getPublicID())) {
        return results.getResultsExact()[i];
      }
    }
    return false;
  }
  
  /**
   * Holds one value per web request; it starts unset in each new request.
   */
  static RequestVar<Boolean> _pendingContactChange = new RequestVar<Boolean>();
  
  public static Boolean inPendingContactChange() {
    // Outside a request, or when never set in it, the flag reads as false.
    if(_pendingContactChange.isRequestAvailable()) {
      if (_pendingContactChange.get() == null) {
        return Boolean.FALSE;
      }
      else {
        return _pendingContactChange.get();
      }
    }
    else {
      return Boolean.FALSE;
    }
  }
  
  public static void setInPendingContactChange(Boolean inPendingContactChange) {
    // Outside a request the set is silently ignored, so inPendingContactChange keeps returning
    // false.
    if(_pendingContactChange.isRequestAvailable()) {
      _pendingContactChange.set(inPendingContactChange);
    }
  }


}
