/*
 * Runs the DuplicateContacts batch three times and checks the pair rows, the search over them and
 * the retiring of a pair. The first run processes all three people and records two pair rows for
 * the two names that differ only in case. Each later run processes only contacts changed since the
 * previous run. A limit of zero on results then makes the work item for the edited contact fail.
 */
package com.elnovio.ab.domain.contact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.workqueue.WorkQueue;

import entity.ABContactTag;
import entity.ABPerson;
import entity.DuplicateContactBatchRun;
import entity.DuplicateContactPair;
import entity.DuplicateContactWorkItem;

import gw.api.contact.DuplicateContactBatchUtil;
import gw.api.database.Queries;
import gw.api.webservice.ab.maintenanceTools.ABMaintenanceToolsImpl;
import gw.domain.contact.DuplicateContactPairFinder;
import gw.domain.contact.DuplicateContactSearchCriteria;
import gw.domain.contact.DuplicateContactSearchCriteria.MatchType;
import gw.entity.DuplicateContactPairEnhancement;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;
import typekey.WorkItemStatusType;

class DuplicateContactsFinderWorkQueueTest extends StartedApplication {
  @Test
  void findsListsAndRetiresDuplicatePairs() throws Exception {
    Bundle bundle = new EntityBundleImpl();
    ABPerson smith = person(bundle, "John", "Smith");
    // Same name as smith in different case, which yields a non-exact pair.
    ABPerson twin = person(bundle, "john", "SMITH");
    ABPerson jones = person(bundle, "Mary", "Jones");
    bundle.commit();

    assertEquals(3, start().getProcessedCount());
    List<DuplicateContactPair> rows = pairs();
    // Two rows exist for the one pair of people, and the loop below checks that both name smith
    // and twin, in either order.
    assertEquals(2, rows.size());
    DuplicateContactBatchRun run = (DuplicateContactBatchRun) Queries.createQuery(DuplicateContactBatchRun.TYPE.get()).select().getAtMostOneRow();
    // The run row's last run time is the date that DuplicateContactBatchUtil reports for the last
    // batch run.
    assertEquals(run.getLastRunTime(), DuplicateContactBatchUtil.findLastBatchRunDate());
    for (DuplicateContactPair pair : rows) {
      assertEquals(Set.of(smith.getID(), twin.getID()), Set.of(pair.getContact().getID(), pair.getDuplicateContact().getID()));
      assertFalse(pair.isExact());
      assertEquals(run.getID(), pair.getBatchRun().getID());
    }

    // The finder reports one result although two pair rows exist, and the partial name "smi"
    // matches.
    assertEquals(1, find(true, "smi", MatchType.ALL));
    // No exact pairs exist, so EXACT finds none while NONEXACT finds the pair.
    assertEquals(0, find(true, null, MatchType.EXACT));
    assertEquals(1, find(true, null, MatchType.NONEXACT));
    assertEquals(0, find(false, "Jon", MatchType.ALL));

    // The pause puts the edit's change time after the last run time, which is how the next run
    // picks only changed contacts.
    Thread.sleep(5);
    Bundle edit = new EntityBundleImpl();
    edit.add(jones).setFirstName("Joe");
    edit.commit();
    // Only jones was edited, so only one contact is processed.
    assertEquals(1, start().getProcessedCount());

    Thread.sleep(5);
    // With a limit of zero, smith's single possible duplicate is already too many.
    AppSettings.set("param.MaxDuplicateContactsFinderWorkQueueResults", "0");
    Bundle edit2 = new EntityBundleImpl();
    edit2.add(smith).setNotes("changed");
    edit2.commit();
    start();
    // getAtMostOneRow depends on exactly one work item row being present at this point.
    DuplicateContactWorkItem failed = (DuplicateContactWorkItem) Queries.createQuery(DuplicateContactWorkItem.TYPE.get()).select().getAtMostOneRow();
    assertEquals(WorkItemStatusType.TC_FAILED, failed.getStatus());
    assertEquals("Too many possible duplicates (1) were found for contact " + smith.getLinkID() + ".", failed.getException());

    Bundle retire = new EntityBundleImpl();
    // After the first of the two rows is retired, the query on the next line finds no pair rows at
    // all.
    DuplicateContactPairEnhancement.retire(retire.add(rows.get(0)));
    retire.commit();
    assertEquals(0, pairs().size());
  }

  private static WorkQueue<?, ?> start() {
    return (WorkQueue<?, ?>) new ABMaintenanceToolsImpl().startBatchProcess("DuplicateContacts");
  }

  private static int find(boolean lastRun, String name, MatchType matchType) {
    DuplicateContactSearchCriteria criteria = new DuplicateContactSearchCriteria();
    criteria.setLastRun(lastRun);
    criteria.setName(name);
    criteria.setMatchType(matchType);
    return DuplicateContactPairFinder.findDuplicateContactPairs(criteria).getCount();
  }

  private static List<DuplicateContactPair> pairs() {
    List<DuplicateContactPair> pairs = new ArrayList<>();
    Queries.createQuery(DuplicateContactPair.TYPE.get()).select().forEach(p -> pairs.add((DuplicateContactPair) p));
    return pairs;
  }

  /**
   * Shared with the scoring and minimum-criteria tests; each person gets a client tag.
   */
  static ABPerson person(Bundle bundle, String firstName, String lastName) {
    ABPerson person = new ABPerson(bundle);
    person.setFirstName(firstName);
    person.setLastName(lastName);
    ABContactTag tag = new ABContactTag(bundle);
    tag.setType(ContactTagType.TC_CLIENT);
    person.addToTags(tag);
    return person;
  }
}
