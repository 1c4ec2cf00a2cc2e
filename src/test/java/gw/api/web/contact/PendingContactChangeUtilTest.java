package gw.api.web.contact;

import com.google.common.base.Ticker;
import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.domain.contact.PendingContactChangeUtilInternal;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.WebRequest;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.Navigator;

import entity.ABContact;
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

import javax.servlet.http.HttpServletRequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class PendingContactChangeUtilTest extends StartedApplication {
  private final ABContactAPI api = new ABContactAPI();
  private final Navigator navigator = new Navigator();
  private Location page;

  /** Serves a web request on this thread, keeping its attributes, until the test ends. */
  public static void inRequest() {
    Map<Object, Object> attributes = new HashMap<>();
    WebRequest.setCurrent(new WebRequest((HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
        new Class<?>[]{HttpServletRequest.class}, (proxy, method, args) -> method.getName().equals("getAttribute") ? attributes.get(args[0])
            : method.getName().equals("setAttribute") ? attributes.put(args[0], args[1]) : null)));
  }

  @BeforeEach
  void openPage() {
    inRequest();
    PLDependencies.setNavigator(navigator);
    page = navigator.getFrame(null).push(new Location("PendingContactChanges"));
  }

  @AfterEach
  void endRequest() {
    WebRequest.setCurrent(null);
  }

  private ABContactAPIResults.PendingContactChangeContext fromApp() {
    ABContactAPIResults.PendingContactChangeContext context = new ABContactAPIResults.PendingContactChangeContext();
    context.Application = "app1";
    return context;
  }

  private String pendingCreate(String lastName) {
    return api.createContactPendingApproval(XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson'><Field Name='FirstName' Value='Ann'/>"
        + "<Field Name='LastName' Value='" + lastName + "'/><Array Name='Tags'><XmlBackedInstance EntityType='ABContactTag'><Field Name='Type' Value='client'/>"
        + "</XmlBackedInstance></Array></XmlBackedInstance>"), fromApp()).ContactABUID;
  }

  private PendingContactUpdate pendingUpdate(String linkID, String lastName) {
    api.updateContactPendingApproval(XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson' External_UpdateUser='jdoe' External_UpdateApp='app1'>"
        + "<Field Name='LinkID' Value='" + linkID + "'/><Field Name='LastName' Value='" + lastName + "'/></XmlBackedInstance>"), fromApp());
    return (PendingContactUpdate) change(PendingContactUpdate.TYPE.get(), linkID);
  }

  private static PendingContactChange change(IEntityType type, String linkID) {
    for (Object change : Queries.createQuery(type).select()) {
      if (((PendingContactChange) change).getABContact().getLinkID().equals(linkID)) {
        return (PendingContactChange) change;
      }
    }
    return null;
  }

  private static ABPerson contact(String linkID) {
    return (ABPerson) Queries.createQuery(ABContact.TYPE.get()).compare(ABContact.LINKID_PROP.get(), Relop.Equals, linkID).select().getAtMostOneRow();
  }

  @Test
  void approveAndRejectPendingCreatesAndUpdates() {
    String approved = pendingCreate("Jones");
    assertEquals(ContactCreationApprovalStatus.TC_PENDING_APPROVAL, contact(approved).getCreateStatus());
    PendingContactChangeUtil.approveCreate((PendingContactCreate) change(PendingContactCreate.TYPE.get(), approved), page);
    assertEquals(ContactCreationApprovalStatus.TC_APPROVED, contact(approved).getCreateStatus());
    assertNull(change(PendingContactCreate.TYPE.get(), approved));
    assertTrue(PendingContactChangeUtil.inPendingContactChange());

    PendingContactChangeUtil.approveUpdate(pendingUpdate(approved, "Smith"), page);
    assertEquals("Smith", contact(approved).getLastName());
    assertNull(change(PendingContactUpdate.TYPE.get(), approved));
    Bundle bundle = new EntityBundleImpl();
    PendingContactUpdate update = pendingUpdate(approved, "Brown");
    PendingContactChangeUtil.approveUpdateWithBundle(update, page, bundle);
    ContactHistory history = (ContactHistory) ((ABContact) bundle.add(update.getABContact())).addHistory(CustomHistoryType.TC_CONTACTREMOVED, "");
    assertEquals(List.of("jdoe", "su"), List.of(history.getExternalUpdateUser(), history.getUser().getUserName()));

    PendingContactChangeUtil.rejectChange(update, page);
    assertEquals("Smith", contact(approved).getLastName());
    assertNull(change(PendingContactUpdate.TYPE.get(), approved));
    String rejected = pendingCreate("Lee");
    PendingContactChangeUtil.rejectChange(change(PendingContactCreate.TYPE.get(), rejected), page);
    assertNull(contact(rejected));
    assertNull(change(PendingContactCreate.TYPE.get(), rejected));

    String edited = pendingCreate("Kim");
    PendingContactChangeUtil.approveThenEditCreate((PendingContactCreate) change(PendingContactCreate.TYPE.get(), edited), page);
    assertEquals(List.of("ContactDetail", true), List.of(navigator.getTopLocation().getName(), navigator.getTopLocation().isEditing()));
    PendingContactChangeUtil.approveThenEditUpdate(pendingUpdate(edited, "Park"), navigator.getTopLocation());
    assertEquals("PendingChangesEditWorksheet", navigator.getWorkspace().getTopLocation().getName());
    assertEquals(List.of("ABContactDetailPopup", true, "Park"), List.of(navigator.getTopLocation().getName(), navigator.getTopLocation().isEditing(), contact(edited).getLastName()));
  }

  @Test
  void diffDisplayOfPendingUpdateIsCachedUntilCleared() {
    PendingContactChangeUtilInternal.overrideCacheTickerForTesting(Ticker.systemTicker());
    String linkID = pendingCreate("Jones");
    PendingContactChangeUtil.approveCreate((PendingContactCreate) change(PendingContactCreate.TYPE.get(), linkID), page);
    PendingContactUpdate update = pendingUpdate(linkID, "Smith");

    DiffDisplay tree = PendingContactChangeUtil.createDiffDisplayTree(update);
    PropertyDiff<?> lastName = ((PropertyDiffDisplay) ((EntityDiffDisplay) tree).getChildren().get(0)).getPropertyDiff();
    assertEquals(List.of(DiffDisplay.Type.CHANGED, "LastName", "Jones", "Smith", "Jones"), List.of(tree.getType(),
        lastName.getProperty().getName(), lastName.getOriginalValue(), lastName.getNewValue(), contact(linkID).getLastName()));
    assertSame(tree, PendingContactChangeUtil.createDiffDisplayTree(update));
    assertTrue(PendingContactChangeUtilInternal.isDiffDisplayCachedForContact(contact(linkID)));
    PendingContactChangeUtil.clearCacheEntriesForContact(contact(linkID));
    assertFalse(PendingContactChangeUtilInternal.isDiffDisplayCachedForContact(contact(linkID)));
  }

  @Test
  void duplicatesOfPendingCreate() {
    String saved = pendingCreate("Jones");
    PendingContactChangeUtil.approveCreate((PendingContactCreate) change(PendingContactCreate.TYPE.get(), saved), page);
    PendingContactChangeUtil.findDuplicates((PendingContactCreate) change(PendingContactCreate.TYPE.get(), pendingCreate("Lee")));
    assertEquals(DisplayKey.get("Web.Contacts.PendingContactMatchWorksheet.NoDuplicateContactsFoundMessage"), page.getWebMessageContext().getMessages().get(0).getMessage());

    String duplicate = pendingCreate("Jones");
    PendingContactChangeUtil.findDuplicates((PendingContactCreate) change(PendingContactCreate.TYPE.get(), duplicate));
    Location worksheet = navigator.getWorkspace().getTopLocation();
    assertEquals("PendingContactMatchWorksheet", worksheet.getName());
    ABContactSearchResult result = (ABContactSearchResult) worksheet.getArgs().get(1);
    List<ABContact> duplicates = PendingContactChangeUtil.getDuplicates(contact(duplicate), result);
    assertEquals(List.of(saved), duplicates.stream().map(ABContact::getLinkID).collect(Collectors.toList()));
    assertTrue(PendingContactChangeUtil.isContactExact(duplicates.get(0), result));
    PendingContactChangeUtil.pickDuplicateContact(contact(saved), contact(duplicate), page);
    assertNull(contact(duplicate));
    PendingContactChangeUtil.closeWorksheet();
    assertNull(navigator.getWorkspace().getTopLocation());
  }
}
