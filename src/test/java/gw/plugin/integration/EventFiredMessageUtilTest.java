package gw.plugin.integration;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Message;

import gw.api.contact.IPendingChangeContext;
import gw.plugin.AsyncMessageType;
import gw.plugin.integration.action.EventFiredAction;
import gw.plugin.integration.action.types.complex.ApprovePendingChangeAction;
import gw.plugin.integration.action.types.complex.MergeAction;
import gw.plugin.integration.action.types.complex.RejectPendingChangeAction;
import gw.plugin.integration.action.types.complex.RemoveAction;
import gw.plugin.integration.action.types.complex.UpdateAction;
import gw.web.PendingChangesWebUtil;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EventFiredMessageUtilTest extends StartedApplication {

  @Test
  void updateApprovalAndRejectionMessages() {
    listen(new ClientSystemPlugin1000() {
      protected String getTargetSystemID() { return "TestApp"; }
      public void mergeContacts(String keptId, String retiredId, String transactionId) { }
      public void updateContact(ABContact contact, String changes, String transactionId) { }
      public void removeContact(ABContact contact, String transactionId) { }
      public boolean isContactDeletable(String linkID) { return true; }
      public void rejectPendingChange(String contextXml) { }
      public void approvePendingChange(String contextXml, String abuidContainerXml) { }
    });
    ABPerson person = save("Jones");
    assertTrue(((UpdateAction) action(0).get$TypeInstance()).getUpdateXml().contains("Jones"));

    EntityBundleImpl own = new EntityBundleImpl();
    own.add(person).setFirstName("Ann");
    own.add(person).setExternalUpdateApp("TestApp");
    own.commit();
    assertEquals(1, messages().size());

    PendingChangesWebUtil.setClientChangeContext(new IPendingChangeContext() {
      public String getChangeEntityTypeName() { return "PendingContactUpdate"; }
    });
    EntityBundleImpl approve = new EntityBundleImpl();
    approve.add(person).setFirstName("Anne");
    approve.add(person).setExternalUpdateApp("TestApp");
    approve.commit();
    ApprovePendingChangeAction approval = (ApprovePendingChangeAction) action(1).get$TypeInstance();
    assertTrue(approval.getContextXml().contains("PendingContactUpdate"), approval.getContextXml());
    assertTrue(approval.getAbuidcontainerXml().contains(person.getLinkID()), approval.getAbuidcontainerXml());

    EntityBundleImpl reject = new EntityBundleImpl();
    reject.add(person).setExternalUpdateApp("TestApp");
    reject.add(person).addEvent("ABContactPendingChangeRejected");
    reject.commit();
    PendingChangesWebUtil.setClientChangeContext(null);
    assertTrue(((RejectPendingChangeAction) action(2).get$TypeInstance()).getContextXml().contains("PendingContactUpdate"));
  }

  @Test
  void removeAndMergeMessages() {
    listen(new ClientSystemPlugin900() {
      protected String getTargetSystemID() { return "TestApp"; }
      public void mergeContacts(String keptId, String retiredId, String transactionId) { }
      public void updateContact(ABContact contact, String changes, String transactionId) { }
      public void removeContact(ABContact contact, String transactionId) { }
      public boolean isContactDeletable(String linkID) { return true; }
      public void rejectPendingChange(String contextXml) { }
      public void approvePendingChange(String contextXml, String abuidContainerXml) { }
    });
    ABPerson kept = save("Kept");
    ABPerson retired = save("Retired");
    ABPerson removed = save("Removed");
    assertTrue(((UpdateAction) action(1).get$TypeInstance()).getUpdateXml().contains("Retired"));

    EntityBundleImpl merge = new EntityBundleImpl();
    merge.add(retired).replaceWith(merge.add(kept));
    merge.commit();
    MergeAction mergeAction = (MergeAction) action(3).get$TypeInstance();
    assertEquals(kept.getLinkID(), mergeAction.getKeptId());
    assertEquals(retired.getLinkID(), mergeAction.getRetiredId());

    EntityBundleImpl remove = new EntityBundleImpl();
    remove.add(removed).remove();
    remove.commit();
    assertInstanceOf(RemoveAction.class, action(4).get$TypeInstance());
    assertEquals(5, messages().size());
  }

  private static void listen(AbstractClientSystemPlugin plugin) {
    AppSettings.set("messaging.destinations", "12");
    AppSettings.set("messaging.destination.12.primaryObject", "ABContact");
    AppSettings.set("messaging.destination.12.events", "ABContactAdded,ABContactChanged,ABContactRemoved,ABContactPendingChangeRejected");
    PLDependencies.setEventFiredRule(context -> plugin.createAsyncMessage(context, (ABContact) context.getRoot(),
        context.getEventName().endsWith("Removed") ? AsyncMessageType.REMOVE
            : context.getEventName().endsWith("Rejected") ? AsyncMessageType.REJECT_CHANGE : AsyncMessageType.UPDATE));
  }

  private static ABPerson save(String lastName) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setLastName(lastName);
    ABContactTag tag = new ABContactTag(bundle);
    tag.setType(ContactTagType.TC_CLIENT);
    person.addToTags(tag);
    bundle.commit();
    return person;
  }

  private static List<Message> messages() {
    return PLDependencies.getMessageFinder().findMessages(12);
  }

  /** The payload of the i-th message, parsed back. */
  private static EventFiredAction action(int i) {
    return EventFiredAction.parse(messages().get(i).getPayload());
  }
}
