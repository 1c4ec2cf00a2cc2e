package gw.api.webservice.ab.messagingTools;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContactTag;
import entity.ABPerson;
import entity.Message;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ABMessagingToolsImplTest extends StartedApplication {

  @Test
  void resyncFiresTheResyncEventOfTheContact() throws Exception {
    AppSettings.set("messaging.destinations", "11");
    AppSettings.set("messaging.destination.11.primaryObject", "ABContact");
    AppSettings.set("messaging.destination.11.events", "ABContactResync");
    PLDependencies.setEventFiredRule(context -> context.createMessage(context.getEventName()));
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setLastName("Jones");
    ABContactTag tag = new ABContactTag(bundle);
    tag.setType(ContactTagType.TC_CLIENT);
    person.addToTags(tag);
    bundle.commit();

    ABMessagingToolsImpl tools = new ABMessagingToolsImpl();
    tools.resyncABContact(11, person.getPublicID());
    List<Message> messages = PLDependencies.getMessageFinder().findMessages(11);
    assertEquals(1, messages.size());
    assertEquals("ABContactResync", messages.get(0).getEventName());
    assertEquals(person.getID(), messages.get(0).getABContactID());
    assertThrows(RuntimeException.class, () -> tools.resyncABContact(11, "none"));
  }
}
