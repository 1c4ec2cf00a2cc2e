/*
 * Runs the ABContactScoring batch over two people that each have review scores of 5 and 8, and
 * checks that only the person flagged for rescoring gets a score. The two scores average 6.5, and
 * the rescored contact holds 7 with its flag cleared. The unflagged person keeps a null score.
 */
package com.elnovio.ab.domain.contact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABContact;
import entity.ABPerson;
import entity.ReviewSummary;

import gw.api.webservice.ab.maintenanceTools.ABMaintenanceToolsImpl;
import gw.pl.persistence.core.Bundle;

import org.junit.jupiter.api.Test;

class ABContactScoringWorkQueueTest extends StartedApplication {
  @Test
  void rescoresFlaggedContactsOnly() {
    Bundle bundle = new EntityBundleImpl();
    ABPerson flagged = person(bundle, "Flagged", true);
    ABPerson unflagged = person(bundle, "Unflagged", false);
    for (ABPerson p : new ABPerson[]{flagged, unflagged}) {
      for (int score : new int[]{5, 8}) {
        ReviewSummary summary = new ReviewSummary(bundle);
        summary.setABContact(p);
        summary.setScore(score);
      }
    }
    bundle.commit();

    // The asserts read the results right after this call, so the test relies on the batch having
    // completed by the time the call returns.
    new ABMaintenanceToolsImpl().startBatchProcess("ABContactScoring");

    Bundle read = new EntityBundleImpl();
    ABContact rescored = (ABContact) read.loadBean(flagged.getID());
    assertEquals(7, rescored.getScore());
    assertFalse(rescored.isUpdateScore());
    assertNull(((ABContact) read.loadBean(unflagged.getID())).getScore());
  }

  private static ABPerson person(Bundle bundle, String lastName, boolean updateScore) {
    // The person is built by the duplicate finder test's helper, with no first name and a client
    // tag.
    ABPerson person = DuplicateContactsFinderWorkQueueTest.person(bundle, null, lastName);
    person.setUpdateScore(updateScore);
    return person;
  }
}
