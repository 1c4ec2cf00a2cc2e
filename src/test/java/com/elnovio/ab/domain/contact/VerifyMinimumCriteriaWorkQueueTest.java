package com.elnovio.ab.domain.contact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.ABPerson;
import entity.StandardWorkItem;

import gw.api.database.Queries;
import gw.api.webservice.ab.maintenanceTools.ABMaintenanceToolsImpl;
import gw.pl.persistence.core.Bundle;

import org.junit.jupiter.api.Test;

import typekey.WorkItemStatusType;

class VerifyMinimumCriteriaWorkQueueTest extends StartedApplication {
  @Test
  void verifiesLoadedContactsWithTheCreationPlugin() {
    Bundle bundle = new EntityBundleImpl();
    ABPerson valid = person(bundle, "Smith", 7L);
    ABPerson invalid = person(bundle, null, 7L);
    ABPerson notLoaded = person(bundle, "Jones", null);
    bundle.commit();
    AppSettings.set("plugin.ValidateABContactCreationPlugin.enabled", "true");
    PLDependencies.getPluginConfig().stop();

    new ABMaintenanceToolsImpl().startBatchProcess("VerifyMinimumCriteria");

    Bundle read = new EntityBundleImpl();
    assertTrue(((ABContact) read.loadBean(valid.getID())).isMinimumCriteriaVerified());
    assertFalse(((ABContact) read.loadBean(invalid.getID())).isMinimumCriteriaVerified());
    assertFalse(((ABContact) read.loadBean(notLoaded.getID())).isMinimumCriteriaVerified());
    StandardWorkItem failed = (StandardWorkItem) Queries.createQuery(StandardWorkItem.TYPE.get()).select().getAtMostOneRow();
    assertEquals(invalid.getID().getValue(), failed.getTarget());
    assertEquals(WorkItemStatusType.TC_FAILED, failed.getStatus());
    assertEquals("A person needs a last name to be created.", failed.getException());
  }

  private static ABPerson person(Bundle bundle, String lastName, Long loadCommandID) {
    ABPerson person = DuplicateContactsFinderWorkQueueTest.person(bundle, "Ann", lastName);
    person.setLoadCommandID(loadCommandID);
    return person;
  }
}
