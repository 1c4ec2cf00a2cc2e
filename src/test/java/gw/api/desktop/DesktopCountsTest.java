/*
 * Checks that the desktop counts report all pending contact changes and also split them into
 * updates and creates. The test commits three people with pending changes and reads the counts
 * while a web request is current.
 */
package gw.api.desktop;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.WebRequest;

import entity.ABPerson;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;

import gw.api.web.contact.PendingContactChangeUtilTest;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DesktopCountsTest extends StartedApplication {

  @Test
  void countsPendingChangesUpdatesAndCreates() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // Persons 0 and 1 get a pending update and person 2 a pending create. That makes the expected
    // counts 3 in all, 2 updates and 1 create.
    for (int i = 0; i < 3; i++) {
      ABPerson person = new ABPerson(bundle);
      person.setLastName("Person" + i);
      (i < 2 ? new PendingContactUpdate(bundle) : new PendingContactCreate(bundle)).setABContact(person);
    }
    bundle.commit();
    // The counts are read while a simulated request is current. The finally block clears that
    // request so later tests on this thread do not see it.
    PendingContactChangeUtilTest.inRequest();
    try {
      DesktopCounts counts = DesktopCounts.getDesktopCounts();
      assertEquals(List.of(3, 2, 1), List.of(counts.getPendingContactChanges(), counts.getPendingContactUpdates(), counts.getPendingContactCreates()));
    } finally {
      WebRequest.setCurrent(null);
    }
  }
}
