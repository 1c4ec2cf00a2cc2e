/*
 * Runs the VerifyMinimumCriteria batch over people with and without a load command ID and checks
 * which are marked verified. A loaded person whose stored row has no last name fails its work item
 * with the creation plugin's message. The person with no load command ID is left unverified
 * because it was never loaded.
 */
package com.elnovio.ab.domain.contact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABContact;
import entity.ABPerson;
import entity.StandardWorkItem;

import gw.api.database.Queries;
import gw.api.webservice.ab.maintenanceTools.ABMaintenanceToolsImpl;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Bundle;

import java.util.Map;

import org.junit.jupiter.api.Test;

import typekey.WorkItemStatusType;

class VerifyMinimumCriteriaWorkQueueTest extends StartedApplication {
  @Test
  void verifiesLoadedContactsWithTheCreationPlugin() {
    Bundle bundle = new EntityBundleImpl();
    ABPerson valid = person(bundle, "Smith", 7L);
    ABPerson invalid = person(bundle, "Doe", 7L);
    ABPerson notLoaded = person(bundle, "Jones", null);
    bundle.commit();
    // A bulk load writes its rows without the insert check: this one came without a last name
    Map<String, Object> row = Database.get().read(invalid.getID());
    row.put("LastName", null);
    // Writing the row straight to the database skips the check that would reject a person with no
    // last name on insert.
    Database.get().write(invalid.getID(), row);

    new ABMaintenanceToolsImpl().startBatchProcess("VerifyMinimumCriteria");

    Bundle read = new EntityBundleImpl();
    // The loaded person with a last name passes the creation plugin and is marked verified.
    assertTrue(((ABContact) read.loadBean(valid.getID())).isMinimumCriteriaVerified());
    assertFalse(((ABContact) read.loadBean(invalid.getID())).isMinimumCriteriaVerified());
    assertFalse(((ABContact) read.loadBean(notLoaded.getID())).isMinimumCriteriaVerified());
    // getAtMostOneRow depends on the invalid person's item being the only work item row present.
    StandardWorkItem failed = (StandardWorkItem) Queries.createQuery(StandardWorkItem.TYPE.get()).select().getAtMostOneRow();
    // The work item's target holds the raw value of the contact's ID.
    assertEquals(invalid.getID().getValue(), failed.getTarget());
    assertEquals(WorkItemStatusType.TC_FAILED, failed.getStatus());
    assertEquals("A person needs a last name to be created.", failed.getException());
  }

  private static ABPerson person(Bundle bundle, String lastName, Long loadCommandID) {
    // Every person gets the first name Ann, so the last name alone decides whether the check
    // passes.
    ABPerson person = DuplicateContactsFinderWorkQueueTest.person(bundle, "Ann", lastName);
    person.setLoadCommandID(loadCommandID);
    return person;
  }
}
