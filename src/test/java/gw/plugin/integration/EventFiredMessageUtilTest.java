/*
 * Checks which messages contact changes put on two messaging destinations, 41 served by a
 * ClientSystemPlugin1000 for app1 and 42 by a ClientSystemPlugin900 for app2, by parsing each
 * queued payload back into its action. The static setup must run before the bundles commit, since
 * a commit made before it queues nothing. Changes marked as coming from one app are expected on
 * the other app's destination only. Answers to pending changes are expected on the destination of
 * the app that asked.
 */
package gw.plugin.integration;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Message;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;

import gw.api.database.Queries;
import gw.api.web.contact.ABContactUtil;
import gw.api.web.contact.PendingContactChangeUtil;
import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.plugin.integration.action.EventFiredAction;
import gw.plugin.integration.action.types.complex.ApprovePendingChangeAction;
import gw.plugin.integration.action.types.complex.MergeAction;
import gw.plugin.integration.action.types.complex.RejectPendingChangeAction;
import gw.plugin.integration.action.types.complex.RemoveAction;
import gw.plugin.integration.action.types.complex.UpdateAction;
import gw.web.PendingChangesWebUtil;
import gw.webservice.ab.ab1000.abcontactapi.ABContactAPI;
import gw.webservice.ab.ab1000.abcontactapi.ABContactAPIResults.PendingContactChangeContext;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class EventFiredMessageUtilTest extends StartedApplication {

  /** The plugin the integrator of client application app1 writes. */
  public static class App1 extends ClientSystemPlugin1000 {
    /**
     * The tests mark app1's own changes with this same ID, through ExternalUpdateApp or
     * External_UpdateApp.
     */
    protected String getTargetSystemID() { return "app1"; }
    /**
     * These bodies do nothing; the tests check the queued messages, not what a plugin does with
     * them.
     */
    public void mergeContacts(String keptId, String retiredId, String transactionId) { }
    public void updateContact(ABContact contact, String changes, String transactionId) { }
    public void removeContact(ABContact contact, String transactionId) { }
    public boolean isContactDeletable(String linkID) { return true; }
    public void rejectPendingChange(String contextXml) { }
    public void approvePendingChange(String contextXml, String abuidContainerXml) { }
  }

  /** The plugin the integrator of client application app2 writes. */
  public static class App2 extends ClientSystemPlugin900 {
    protected String getTargetSystemID() { return "app2"; }
    public void mergeContacts(String keptId, String retiredId, String transactionId) { }
    public void updateContact(ABContact contact, String changes, String transactionId) { }
    public void removeContact(ABContact contact, String transactionId) { }
    public boolean isContactDeletable(String linkID) { return true; }
    public void rejectPendingChange(String contextXml) { }
    public void approvePendingChange(String contextXml, String abuidContainerXml) { }
  }

  /** Settings with destination 41 served by app1's plugin and 42 by app2's, both on the contact events. */
  public static void declareClientApps() {
    // Both plugin classes are listed in one comma-separated value.
    AppSettings.set("plugin.ClientSystemPlugin", App1.class.getName() + "," + App2.class.getName());
    AppSettings.set("messaging.destinations", "41,42");
    for (int dest = 41; dest <= 42; dest++) {
      AppSettings.set("messaging.destination." + dest + ".primaryObject", "ABContact");
      AppSettings.set("messaging.destination." + dest + ".events",
          "ABContactAdded,ABContactChanged,ABContactRemoved,ABContactPendingChangeRejected,ABContactCreatedApproved,ABContactResync");
      // Destination 41 maps to App1 and 42 to App2; the assertions below rely on this pairing.
      AppSettings.set("messaging.destination." + dest + ".plugin", (dest == 41 ? App1.class : App2.class).getName());
    }
    PLDependencies.getPluginConfig().stop();
  }

  @Test
  void contactChangesReachEachClientApp() {
    // Committed before any destination is declared, so the empty Message table shows nothing is
    // queued without them.
    save(new EntityBundleImpl(), "Alone").getBundle().commit();
    assertTrue(Database.get().rows(Message.TYPE.get()).isEmpty());

    declareClientApps();
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson kept = save(bundle, "Kept");
    ABPerson retired = save(bundle, "Retired");
    ABPerson removed = save(bundle, "Removed");
    // One made and removed before the commit never existed
    save(bundle, "Ghost").remove();
    // Three contacts remain after the Ghost is removed, so each destination gets three
    // UpdateActions, in creation order.
    bundle.commit();
    for (int dest = 41; dest <= 42; dest++) {
      assertEquals(List.of(UpdateAction.class, UpdateAction.class, UpdateAction.class), actions(dest).stream().map(Object::getClass).collect(Collectors.toList()));
    }
    // Index 1 is the second contact saved, Retired.
    assertTrue(((UpdateAction) actions(42).get(1)).getUpdateXml().contains("Retired"));

    EntityBundleImpl own = new EntityBundleImpl();
    own.add(kept).setFirstName("Ann");
    // Marking the change as app1's keeps destination 41 at three actions, while 42 gets a fourth,
    // at index 3, carrying the new name.
    own.add(kept).setExternalUpdateApp("app1");
    own.commit();
    assertEquals(3, actions(41).size());
    assertTrue(((UpdateAction) actions(42).get(3)).getUpdateXml().contains("Ann"));

    EntityBundleImpl merge = new EntityBundleImpl();
    // Replacing Retired with Kept puts a MergeAction on 41 at index 3, after its three creations,
    // naming both LinkIDs.
    merge.add(retired).replaceWith(merge.add(kept));
    merge.commit();
    MergeAction mergeAction = (MergeAction) actions(41).get(3);
    assertEquals(kept.getLinkID(), mergeAction.getKeptId());
    assertEquals(retired.getLinkID(), mergeAction.getRetiredId());
    // Later changes to the kept contact are no merge
    EntityBundleImpl later = new EntityBundleImpl();
    later.add(kept).setFirstName("Anna");
    later.commit();
    assertTrue(((UpdateAction) actions(41).get(4)).getUpdateXml().contains("Anna"));
    // The same change sits at index 4 on 41 but at index 5 on 42, because 42 also received app1's
    // own update earlier.
    assertTrue(((UpdateAction) actions(42).get(5)).getUpdateXml().contains("Anna"));

    // Removing through the contact utility queues a RemoveAction as the sixth action on 41.
    ABContactUtil.deleteContacts(new ABContact[]{removed});
    assertInstanceOf(RemoveAction.class, actions(41).get(5));
    assertEquals(6, actions(41).size());
  }

  @Test
  void pendingChangesAreAnsweredToTheAppThatAsked() {
    declareClientApps();
    ABContactAPI api = new ABContactAPI();
    // The app is named only by External_UpdateApp in the XML, and the context is left empty.
    String linkID = api.createContactPendingApproval(fromApp1(null, "Lee"), new PendingContactChangeContext()).ContactABUID;
    PendingContactChangeUtil.approveCreate((PendingContactCreate) pending(PendingContactCreate.TYPE.get()), null);
    // This app names itself in the request's context, not in the XML
    PendingContactChangeContext app1 = new PendingContactChangeContext();
    app1.Application = "app1";
    api.updateContactPendingApproval(XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson'><Field Name='LinkID' Value='" + linkID
        + "'/><Field Name='LastName' Value='Smith'/></XmlBackedInstance>"), app1);
    // This approval is answered to app1 though its XML did not name it, since the context did.
    PendingContactChangeUtil.approveUpdate((PendingContactUpdate) pending(PendingContactUpdate.TYPE.get()), null);
    // No client change context is left over once the approval is done.
    assertNull(new PendingChangesWebUtil().getClientChangeContext());
    api.updateContactPendingApproval(fromApp1(linkID, "Smyth"), new PendingContactChangeContext());
    PendingContactChangeUtil.rejectUpdate((PendingContactUpdate) pending(PendingContactUpdate.TYPE.get()), null);
    api.createContactPendingApproval(fromApp1(null, "Kim"), new PendingContactChangeContext());
    PendingContactChangeUtil.rejectCreate((PendingContactCreate) pending(PendingContactCreate.TYPE.get()), null);

    // Approvals and rejections of both a create and an update all go to app1, in the order they
    // were made.
    List<Object> answers = actions(41);
    assertEquals(List.of(ApprovePendingChangeAction.class, ApprovePendingChangeAction.class, RejectPendingChangeAction.class, RejectPendingChangeAction.class),
        answers.stream().map(Object::getClass).collect(Collectors.toList()));
    assertTrue(((ApprovePendingChangeAction) answers.get(0)).getContextXml().contains("PendingContactCreate"));
    assertTrue(((ApprovePendingChangeAction) answers.get(1)).getContextXml().contains("PendingContactUpdate"));
    assertTrue(((ApprovePendingChangeAction) answers.get(1)).getAbuidcontainerXml().contains(linkID));
    assertTrue(((RejectPendingChangeAction) answers.get(2)).getContextXml().contains("PendingContactUpdate"));
    assertTrue(((RejectPendingChangeAction) answers.get(3)).getContextXml().contains("PendingContactCreate"));
    // App2 receives the approved Smith update as an ordinary UpdateAction, at index 1 after the
    // approved creation.
    assertTrue(((UpdateAction) actions(42).get(1)).getUpdateXml().contains("Smith"));
  }

  @Test
  void anAppsOwnUpdateReachesTheOtherAppOnly() {
    declareClientApps();
    ABContactAPI api = new ABContactAPI();
    String linkID = api.createContact(fromApp1(null, "Lee")).ContactABUID;
    // The create still gives app1 one UpdateAction, but the later update and remove leave its
    // count at one.
    assertEquals(List.of(UpdateAction.class), actions(41).stream().map(Object::getClass).collect(Collectors.toList()));
    api.updateContact(fromApp1(linkID, "Smith"));
    assertEquals(1, actions(41).size());
    // App2's list reaches index 2 with the update and index 3 with the removal, so the create gave
    // it two actions.
    assertTrue(((UpdateAction) actions(42).get(2)).getUpdateXml().contains("Smith"));
    assertTrue(api.removeContact(fromApp1(linkID, "Smith")));
    assertEquals(1, actions(41).size());
    assertInstanceOf(RemoveAction.class, actions(42).get(3));
  }

  /** A contact from client application app1: a new one, or a change to the one with this LinkID. */
  private static XmlBackedInstance fromApp1(String linkID, String lastName) {
    // A new contact carries a client tag; a change carries only the LinkID and the last name.
    return XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson' External_UpdateApp='app1'>" + (linkID == null
        ? "<Array Name='Tags'><XmlBackedInstance EntityType='ABContactTag'><Field Name='Type' Value='client'/></XmlBackedInstance></Array>"
        : "<Field Name='LinkID' Value='" + linkID + "'/>") + "<Field Name='LastName' Value='" + lastName + "'/></XmlBackedInstance>");
  }

  /** The one pending change of this type. */
  private static Object pending(IEntityType type) {
    // getAtMostOneRow expects no more than one row of the type when this is called.
    return Queries.createQuery(type).select().getAtMostOneRow();
  }

  /** A client-tagged person with this last name, new in the bundle. */
  public static ABPerson save(EntityBundleImpl bundle, String lastName) {
    ABPerson person = new ABPerson(bundle);
    person.setLastName(lastName);
    ABContactTag tag = new ABContactTag(bundle);
    tag.setType(ContactTagType.TC_CLIENT);
    // Each saved person is tagged client before the bundle commits.
    person.addToTags(tag);
    return person;
  }

  /** The actions of the messages on a destination, parsed back from their payloads. */
  private static List<Object> actions(int dest) {
    return PLDependencies.getMessageFinder().findMessages(dest).stream()
        .map(message -> EventFiredAction.parse(message.getPayload()).get$TypeInstance()).collect(Collectors.toList());
  }
}
