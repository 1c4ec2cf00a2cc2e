/*
 * Tests approving, rejecting, editing and diffing pending contact creates and updates, and finding
 * duplicates of a pending create. Contacts and pending changes are made through the contact
 * web-service API from XML, then looked up again by link ID with queries. Each test runs inside a
 * simulated web request and on its own navigator with a PendingContactChanges location pushed. The
 * helpers that take a page receive that location. The static inRequest helper is also called from
 * other tests that need a current request.
 */
package gw.api.web.contact;

import com.google.common.base.Ticker;
import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.domain.contact.PendingContactChangeUtilInternal;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.checker.DBCheckRunner;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.WebRequest;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.Navigator;

import entity.ABContact;
import entity.ABContactTag;
import entity.ABPerson;
import entity.ContactHistory;
import entity.PendingContactChange;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;

import gw.api.bean.compare.PropertyDiff;
import gw.api.bean.compare.ui.DiffDisplay;
import gw.api.bean.compare.ui.EntityDiffDisplay;
import gw.api.bean.compare.ui.PropertyDiffDisplay;
import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.desktop.DesktopCounts;
import gw.api.locale.DisplayKey;
import gw.api.webservice.addressbook.contactapi.ABContactSearchResult;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.webservice.ab.ab1000.abcontactapi.ABContactAPI;
import gw.webservice.ab.ab1000.abcontactapi.ABContactAPIResults;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import typekey.ContactCreationApprovalStatus;
import typekey.CustomHistoryType;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class PendingContactChangeUtilTest extends StartedApplication {
  /**
   * A single API instance and navigator serve every helper within a test. JUnit creates a new test
   * object for each test method, so neither carries over between tests.
   */
  private final ABContactAPI api = new ABContactAPI();
  private final Navigator navigator = new Navigator();
  /**
   * Set before each test to the PendingContactChanges location pushed on the navigator's frame.
   */
  private Location page;

  /** Serves a web request on this thread, keeping its attributes, until the test ends. */
  public static void inRequest() {
    // This map is the only state the fake request keeps. getAttribute reads from it, setAttribute
    // writes to it, and every other servlet method returns null.
    Map<Object, Object> attributes = new HashMap<>();
    WebRequest.setCurrent(new WebRequest((HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
        new Class<?>[]{HttpServletRequest.class}, (proxy, method, args) -> method.getName().equals("getAttribute") ? attributes.get(args[0])
            : method.getName().equals("setAttribute") ? attributes.put(args[0], args[1]) : null)));
  }

  @BeforeEach
  void openPage() {
    // The request and this test's navigator are made current so the code under test finds them.
    // The page the tests pass as their location is pushed after that.
    inRequest();
    PLDependencies.setNavigator(navigator);
    page = navigator.getFrame(null).push(new Location("PendingContactChanges"));
  }

  @AfterEach
  void endRequest() {
    // Clearing the request keeps it from reaching the next test on the same thread.
    WebRequest.setCurrent(null);
  }

  /** A new person, saved at once or waiting for approval, by its LinkID. */
  private String newContact(String lastName, boolean pending) {
    // The XML describes a person with first name Ann, the given last name and one client tag, sent
    // from app1. The last name is spliced into the XML as is, so it must not contain quotes or
    // markup.
    XmlBackedInstance xml = XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson' External_UpdateApp='app1'><Field Name='FirstName' Value='Ann'/>"
        + "<Field Name='LastName' Value='" + lastName + "'/><Array Name='Tags'><XmlBackedInstance EntityType='ABContactTag'><Field Name='Type' Value='client'/>"
        + "</XmlBackedInstance></Array></XmlBackedInstance>");
    // Either call's ContactABUID result is the link ID that the lookup helpers below query by. A
    // pending create still stores the contact, with a pending-approval status.
    return (pending ? api.createContactPendingApproval(xml, new ABContactAPIResults.PendingContactChangeContext()) : api.createContact(xml)).ContactABUID;
  }

  /**
   * Sends an update pending approval from an external user and app for the contact with the given
   * link ID, with moreXml added inside the instance. It then returns the pending update that the
   * query finds for that contact.
   */
  private PendingContactUpdate pendingUpdate(String linkID, String lastName, String moreXml) {
    api.updateContactPendingApproval(XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson' External_UpdateUser='jdoe' External_UpdateApp='app1'>"
        + "<Field Name='LinkID' Value='" + linkID + "'/><Field Name='LastName' Value='" + lastName + "'/>" + moreXml + "</XmlBackedInstance>"),
        new ABContactAPIResults.PendingContactChangeContext());
    // The lookup asks for at most one row, so the tests keep no more than one pending change of a
    // kind per contact at a time.
    return (PendingContactUpdate) change(PendingContactUpdate.TYPE.get(), linkID);
  }

  private static PendingContactChange change(IEntityType type, String linkID) {
    // Returns null when the contact has no pending change of the given type, which is how the
    // tests check that approving or rejecting removed it.
    return (PendingContactChange) Queries.createQuery(type).compare(PendingContactChange.ABCONTACT_PROP.get(), Relop.Equals, contact(linkID)).select().getAtMostOneRow();
  }

  private static ABPerson contact(String linkID) {
    // Returns null once the contact is gone, as after a rejected create or a picked duplicate.
    return (ABPerson) Queries.createQuery(ABContact.TYPE.get()).compare(ABContact.LINKID_PROP.get(), Relop.Equals, linkID).select().getAtMostOneRow();
  }

  @Test
  void approveAndRejectPendingCreatesAndUpdates() {
    // Approving the pending create changes the stored status from pending approval to approved and
    // removes the create record.
    String approved = newContact("Jones", true);
    assertEquals(ContactCreationApprovalStatus.TC_PENDING_APPROVAL, contact(approved).getCreateStatus());
    PendingContactChangeUtil.approveCreate((PendingContactCreate) change(PendingContactCreate.TYPE.get(), approved), page);
    assertEquals(ContactCreationApprovalStatus.TC_APPROVED, contact(approved).getCreateStatus());
    assertNull(change(PendingContactCreate.TYPE.get(), approved));
    assertTrue(PendingContactChangeUtil.inPendingContactChange());

    PendingContactChangeUtil.approveUpdate(pendingUpdate(approved, "Smith", ""), page);
    assertEquals("Smith", contact(approved).getLastName());
    assertNull(change(PendingContactUpdate.TYPE.get(), approved));
    // approveUpdateWithBundle applies the change in the caller's bundle. A history row added in
    // that same bundle is expected to carry the update's external user and the current user su.
    Bundle bundle = new EntityBundleImpl();
    PendingContactUpdate update = pendingUpdate(approved, "Brown", "");
    PendingContactChangeUtil.approveUpdateWithBundle(update, page, bundle);
    ContactHistory history = (ContactHistory) bundle.add(update.getABContact()).addHistory(CustomHistoryType.TC_CONTACTREMOVED, "");
    assertEquals(List.of("jdoe", "su"), List.of(history.getExternalUpdateUser(), history.getUser().getUserName()));

    // The Brown update was only applied in the uncommitted bundle, so rejecting it leaves the
    // stored last name at Smith and removes the update record.
    PendingContactChangeUtil.rejectChange(update, page);
    assertEquals("Smith", contact(approved).getLastName());
    assertNull(change(PendingContactUpdate.TYPE.get(), approved));
    // Rejecting a pending create removes the contact itself, not just the create record.
    String rejected = newContact("Lee", true);
    PendingContactChangeUtil.rejectChange(change(PendingContactCreate.TYPE.get(), rejected), page);
    assertNull(contact(rejected));
    assertNull(change(PendingContactCreate.TYPE.get(), rejected));

    String edited = newContact("Kim", true);
    // approveThenEditCreate opens the contact detail in edit mode. That top location is then
    // passed on as the page for the next call.
    PendingContactChangeUtil.approveThenEditCreate((PendingContactCreate) change(PendingContactCreate.TYPE.get(), edited), page);
    assertEquals(List.of("ContactDetail", true), List.of(navigator.getTopLocation().getName(), navigator.getTopLocation().isEditing()));
    PendingContactChangeUtil.approveThenEditUpdate(pendingUpdate(edited, "Park", ""), navigator.getTopLocation());
    // Approving an update and then editing it opens an edit worksheet in the workspace, while the
    // popup sits on top of the navigator.
    assertEquals("PendingChangesEditWorksheet", navigator.getWorkspace().getTopLocation().getName());
    // The popup shows the contact as approved
    assertEquals(List.of("ABContactDetailPopup", true, "Park"), List.of(navigator.getTopLocation().getName(), navigator.getTopLocation().isEditing(),
        ((ABPerson) navigator.getTopLocation().getArgs().get(0)).getLastName()));
  }

  @Test
  void diffDisplayOfPendingUpdateIsCachedUntilCleared() {
    // Sets the clock used by the diff cache to the system clock before any entry is made.
    PendingContactChangeUtilInternal.overrideCacheTickerForTesting(Ticker.systemTicker());
    // The contact is saved at once, so it has one stored tag whose link ID the pending change
    // below can refer to.
    String linkID = newContact("Jones", false);
    ABContactTag tag = contact(linkID).getTags()[0];
    // The change gives another last name and an address and drops the tag.
    PendingContactUpdate update = pendingUpdate(linkID, "Smith", "<Fk Name='PrimaryAddress'><XmlBackedInstance EntityType='Address'><Field Name='City' Value='Springfield'/>"
        + "</XmlBackedInstance></Fk><Array Name='Tags'><XmlBackedInstance EntityType='ABContactTag' Action='DELETE'><Field Name='LinkID' Value='" + tag.getLinkID() + "'/>"
        + "</XmlBackedInstance></Array>");

    EntityDiffDisplay tree = (EntityDiffDisplay) PendingContactChangeUtil.createDiffDisplayTree(update);
    List<DiffDisplay> rows = tree.getChildren();
    PropertyDiff<?> lastName = ((PropertyDiffDisplay) rows.get(1)).getPropertyDiff();
    // The diff compares Jones with Smith while the stored contact still reads Jones, so building
    // the diff does not apply the update.
    assertEquals(List.of("LastName", "Jones", "Smith", "Jones"), List.of(lastName.getProperty().getName(), lastName.getOriginalValue(), lastName.getNewValue(), contact(linkID).getLastName()));
    // The expected types put the root first as CHANGED, then its children in order: an ADDED row,
    // the LastName row as CHANGED, the dropped tag as REMOVED at index 2, and another ADDED row.
    assertEquals(List.of(DiffDisplay.Type.CHANGED, DiffDisplay.Type.ADDED, DiffDisplay.Type.CHANGED, DiffDisplay.Type.REMOVED, DiffDisplay.Type.ADDED),
        Stream.concat(Stream.of(tree), rows.stream()).map(DiffDisplay::getType).collect(Collectors.toList()));
    assertEquals(tag.getLinkID(), ((ABContactTag) ((EntityDiffDisplay) rows.get(2)).getDiff().getSource()).getLinkID());
    // A second call for the same update returns the same tree object. It stays cached until the
    // entries for the contact are cleared.
    assertSame(tree, PendingContactChangeUtil.createDiffDisplayTree(update));
    assertTrue(PendingContactChangeUtilInternal.isDiffDisplayCachedForContact(contact(linkID)));
    PendingContactChangeUtil.clearCacheEntriesForContact(contact(linkID));
    assertFalse(PendingContactChangeUtilInternal.isDiffDisplayCachedForContact(contact(linkID)));
  }

  @Test
  void duplicatesOfPendingCreate() {
    // A saved Jones exists first. A pending Lee has no match, so findDuplicates only posts the
    // no-duplicates message on the page.
    String saved = newContact("Jones", false);
    PendingContactChangeUtil.findDuplicates((PendingContactCreate) change(PendingContactCreate.TYPE.get(), newContact("Lee", true)));
    assertEquals(DisplayKey.get("Web.Contacts.PendingContactMatchWorksheet.NoDuplicateContactsFoundMessage"), page.getWebMessageContext().getMessages().get(0).getMessage());

    // A pending Jones matches the saved one, so findDuplicates opens the match worksheet, whose
    // second argument is the search result.
    String duplicate = newContact("Jones", true);
    PendingContactChangeUtil.findDuplicates((PendingContactCreate) change(PendingContactCreate.TYPE.get(), duplicate));
    Location worksheet = navigator.getWorkspace().getTopLocation();
    assertEquals("PendingContactMatchWorksheet", worksheet.getName());
    ABContactSearchResult result = (ABContactSearchResult) worksheet.getArgs().get(1);
    List<ABContact> duplicates = PendingContactChangeUtil.getDuplicates(contact(duplicate), result);
    assertEquals(List.of(saved), duplicates.stream().map(ABContact::getLinkID).collect(Collectors.toList()));
    assertTrue(PendingContactChangeUtil.isContactExact(duplicates.get(0), result));
    // Picking the saved contact removes the pending duplicate, so the lookup by link ID no longer
    // finds it.
    PendingContactChangeUtil.pickDuplicateContact(contact(saved), contact(duplicate), page);
    assertNull(contact(duplicate));
    // The retired pending contact's create goes with it; so does the pending update of a removed contact
    assertEquals(1, DesktopCounts.getDesktopCounts().getPendingContactCreates());
    // A pending update is put on the saved contact before it is removed through the API. The
    // consistency checks are then expected to report nothing for either change.
    pendingUpdate(saved, "Smith", "");
    assertTrue(api.removeContact(XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson'><Field Name='LinkID' Value='" + saved + "'/></XmlBackedInstance>")));
    assertEquals(Map.of(), DBCheckRunner.runConsistencyChecks());
    // Closing the worksheet leaves the workspace with no top location.
    PendingContactChangeUtil.closeWorksheet();
    assertNull(navigator.getWorkspace().getTopLocation());
  }

  @Test
  void aContactOffTheFirstPageOfDuplicatesIsNotExact() {
    // Sixteen saved Joneses plus the pending one give more matches than one page returns, which
    // the assertion below confirms rather than assumes.
    for (int i = 0; i < 16; i++) {
      newContact("Jones", false);
    }
    String pending = newContact("Jones", true);
    PendingContactChangeUtil.findDuplicates((PendingContactCreate) change(PendingContactCreate.TYPE.get(), pending));
    ABContactSearchResult result = (ABContactSearchResult) navigator.getWorkspace().getTopLocation().getArgs().get(1);
    assertTrue(result.getTotalResults() > result.getResults().length);
    // With the total above the page length, the pending contact is not reported as an exact match.
    assertFalse(PendingContactChangeUtil.isContactExact(contact(pending), result));
  }
}
