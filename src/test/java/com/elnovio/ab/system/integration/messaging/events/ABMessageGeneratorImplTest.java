/*
 * Saves a tagged contact and checks the message made for it. It then edits the contact in a new
 * bundle and uses a commit callback to check that a read lock on the contact is held during the
 * commit and released after it. The callback runs inside commit, so its finding is passed out
 * through a one-element array.
 */
package com.elnovio.ab.system.integration.messaging.events;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.integration.messaging.dispatch.MessageFinder;
import com.elnovio.pl.system.transaction.LockManager;

import entity.ABContactTag;
import entity.ABPerson;
import entity.Message;

import gw.pl.persistence.core.Bundle;
import gw.plugin.integration.EventFiredMessageUtilTest;
import gw.transaction.AbstractBundleTransactionCallback;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABMessageGeneratorImplTest extends StartedApplication {

  @Test
  void savingAContactMakesMessagesCarryingIt() {
    // Client apps are declared before the first commit, since the messages checked below exist
    // once that commit has run.
    EventFiredMessageUtilTest.declareClientApps();
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setLastName("Jones");
    ABContactTag tag = new ABContactTag(bundle);
    tag.setType(ContactTagType.TC_CLIENT);
    person.addToTags(tag);
    bundle.commit();

    MessageFinder finder = PLDependencies.getMessageFinder();
    // Exactly one message matches the saved last name, and a name never saved matches none.
    List<Message> messages = finder.findMessages(41, "Jones");
    assertEquals(1, messages.size());
    assertEquals("ABContactAdded", messages.get(0).getEventName());
    assertTrue(messages.get(0).getPayload().contains("Jones"));
    assertEquals(person.getID(), messages.get(0).getABContactID());
    assertTrue(finder.findMessages(41, "Smith").isEmpty());

    // The messages of a change to a saved contact are made under a read lock on it, held until the commit ends
    LockManager locks = ServerDependencies.getLockManagerFactory().getLockManager();
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(person).setFirstName("Ann");
    // A one-element array is used because the anonymous class can only write through an
    // effectively final reference.
    boolean[] locked = {false};
    edit.addBundleTransactionCallback(new AbstractBundleTransactionCallback() {
      public void afterCommit(Bundle committed) {
        // This runs after the commit but before the lock is let go, so it sees the lock still
        // held.
        locked[0] = locks.holdsReadLock(person.getID());
      }
    });
    edit.commit();
    assertTrue(locked[0]);
    // Once commit returns, the read lock is gone.
    assertFalse(locks.holdsReadLock(person.getID()));
  }
}
