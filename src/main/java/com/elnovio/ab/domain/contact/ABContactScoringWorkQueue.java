/*
 * Defines the contact scoring batch queue. The finder asks the scoring plugin for the keys of
 * contacts to score. The creator turns each key into a work item that holds only that contact ID.
 * The worker loads the contact into a fresh bundle, recomputes its scores and commits.
 */
package com.elnovio.ab.domain.contact;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.exception.ConcurrentDataChangeException;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.workqueue.DistributedWorker;
import com.elnovio.pl.system.workqueue.WorkItemCreator;
import com.elnovio.pl.system.workqueue.WorkQueue;
import com.elnovio.pl.system.workqueue.WorkQueueTargetFinder;

import entity.ABContact;
import entity.ABContactScoringWorkItem;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.contact.IABContactScoringPlugin;

import java.util.Iterator;

import typekey.BatchProcessType;

public class ABContactScoringWorkQueue extends WorkQueue<Key, ABContactScoringWorkItem> {
  public ABContactScoringWorkQueue() {
    super(BatchProcessType.TC_ABCONTACTSCORING, ABContactScoringWorkItem.TYPE.get());
  }

  public WorkQueueTargetFinder<Key> getFinder(Object... args) {
    return new WorkQueueTargetFinder<Key>() {
      public final Iterator<Key> findTargets() {
        IABContactScoringPlugin plugin = ABContactUtilInternal.getScoringPlugin();
        return plugin.findContactsToScore();
      }

      // No filtering happens here: each key the plugin's iterator yields becomes a work item.
      @Override
      public boolean shouldProcessItem(Key target) {
        return true;
      }
    };
  }

  public WorkItemCreator<Key, ABContactScoringWorkItem> getWorkItemCreator() {
    return new WorkItemCreator<Key, ABContactScoringWorkItem>() {
      @Override
      public ABContactScoringWorkItem createWorkItem(Key target, BatchProcessType queueType, Bundle bundle) {
        // The item is created in the bundle the queue supplies. Only the contact key is stored on
        // it, so the worker has to reload the contact by that key.
        ABContactScoringWorkItem workItem = new ABContactScoringWorkItem(bundle);
        InternalMethods.asABContactScoringWorkItemInternal(workItem).setABContactID(target);
        return workItem;
      }
    };
  }

  public DistributedWorker<ABContactScoringWorkItem> createWorker() {
    return new DistributedWorker<ABContactScoringWorkItem>() {
      @Override
      public void processWorkItem(final ABContactScoringWorkItem item) {
        // A new bundle per item gives each contact's score update its own commit, separate from
        // the work item's bundle.
        EntityBundleImpl bundle = new EntityBundleImpl();
        ABContact contact = (ABContact) bundle.loadBean(InternalMethods.asABContactScoringWorkItemInternal(item).getABContactID());
        contact.updateScores();

        // A concurrent data change during commit is only logged as a warning and not rethrown.
        // processWorkItem then returns normally, and the updated scores for that contact are not
        // stored.
        try {
          bundle.commit();
        } catch (ConcurrentDataChangeException e) {
          PLLoggerCategory.CONCURRENT_CHANGE_EXCEPTION.warn("Failed to score ABContact " + contact.toString() + ": " + e.getMessage());
        }

      }

      // Both failure hooks have empty bodies, so this queue logs nothing extra when an item throws
      // or fails.
      @Override
      public void logStackTraceForWorkItem(ABContactScoringWorkItem workItem, Throwable throwable) {
      }

      @Override
      public void workItemFailed(ABContactScoringWorkItem workItem) {
      }
    };
  }
}
