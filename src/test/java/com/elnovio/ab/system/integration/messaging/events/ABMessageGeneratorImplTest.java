package com.elnovio.ab.system.integration.messaging.events;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.integration.messaging.dispatch.MessageFinder;

import entity.ABContactTag;
import entity.ABPerson;
import entity.Message;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABMessageGeneratorImplTest extends StartedApplication {

  @Test
  void savingAContactMakesMessagesCarryingIt() {
    AppSettings.set("messaging.destinations", "10");
    AppSettings.set("messaging.destination.10.primaryObject", "ABContact");
    AppSettings.set("messaging.destination.10.events", "ABContactAdded,PersonalDataPurge");
    PLDependencies.setEventFiredRule(context -> {
      if (context.getEventName().equals("PersonalDataPurge")) {
        context.createPersonalDataPurgeMessage("purge");
      } else {
        context.createMessage(context.getEventName());
      }
    });
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setLastName("Jones");
    ABContactTag tag = new ABContactTag(bundle);
    tag.setType(ContactTagType.TC_CLIENT);
    person.addToTags(tag);
    bundle.commit();

    MessageFinder finder = PLDependencies.getMessageFinder();
    List<Message> messages = finder.findMessages(10, "Jones");
    assertEquals(1, messages.size());
    assertEquals("ABContactAdded", messages.get(0).getPayload());
    assertEquals(person.getID(), messages.get(0).getABContactID());
    assertTrue(finder.findMessages(10, "Smith").isEmpty());

    EntityBundleImpl purge = new EntityBundleImpl();
    ABPerson saved = purge.add(person);
    saved.setFirstName("Ann");
    saved.addEvent("PersonalDataPurge");
    purge.commit();
    assertTrue(ServerDependencies.getLockManagerFactory().getLockManager().holdsReadLock(person.getID()));
    messages = finder.findMessages(10);
    assertEquals("purge", messages.get(1).getPayload());
    assertNull(messages.get(1).getABContactID());
  }
}
