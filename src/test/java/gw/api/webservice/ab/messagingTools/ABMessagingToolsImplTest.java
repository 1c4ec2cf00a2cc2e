/*
 * Checks that resyncing a contact queues one ABContactResync message per call under the number
 * passed, and none under another number. Client apps are declared, and two people are saved
 * through another test's helpers, before the tool is called.
 */
package gw.api.webservice.ab.messagingTools;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABPerson;
import entity.Message;

import gw.plugin.integration.EventFiredMessageUtilTest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABMessagingToolsImplTest extends StartedApplication {

  @Test
  void resyncFiresTheResyncEventOfTheContactForTheDestinationAsked() throws Exception {
    EventFiredMessageUtilTest.declareClientApps();
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson jones = EventFiredMessageUtilTest.save(bundle, "Jones");
    ABPerson smith = EventFiredMessageUtilTest.save(bundle, "Smith");
    bundle.commit();

    ABMessagingToolsImpl tools = new ABMessagingToolsImpl();
    tools.resyncABContact(41, jones.getPublicID());
    tools.resyncABContact(41, smith.getPublicID());
    // The messages come back in call order. The first holds Jones's contact ID, and the second
    // carries Smith in its payload.
    List<Message> messages = resyncs(41);
    assertEquals(2, messages.size());
    assertEquals(jones.getID(), messages.get(0).getABContactID());
    assertTrue(messages.get(1).getPayload().contains("Smith"));
    assertTrue(resyncs(42).isEmpty());
    // An unknown public ID makes the resync throw.
    assertThrows(RuntimeException.class, () -> tools.resyncABContact(41, "none"));
  }

  /**
   * Keeps only the resync messages found for the given number, in the order the finder returns
   * them.
   */
  private static List<Message> resyncs(int dest) {
    return PLDependencies.getMessageFinder().findMessages(dest).stream()
        .filter(message -> message.getEventName().equals("ABContactResync")).collect(Collectors.toList());
  }
}
