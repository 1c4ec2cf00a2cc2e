/*
 * Checks contacts that came from a load command against the creation validation plugin. The finder
 * selects contacts that have a load command ID and are not yet verified. Standard work items carry
 * each contact key. The worker marks a contact verified and commits only when the plugin accepts
 * it; otherwise it throws, so the item fails.
 */
package com.elnovio.ab.domain.contact;

import com.elnovio.pl.system.batchprocessing.BatchProcessUtil;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.workqueue.DistributedWorker;
import com.elnovio.pl.system.workqueue.WorkQueue;
import com.elnovio.pl.system.workqueue.WorkQueueTargetFinder;

import entity.ABContact;
import entity.StandardWorkItem;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.contact.ValidateABContactCreationPlugin;
import gw.plugin.contact.ValidateABContactCreationPluginResult;

import java.util.Iterator;

import typekey.BatchProcessType;

public class VerifyMinimumCriteriaWorkQueue extends WorkQueue<Key, StandardWorkItem> {
  public VerifyMinimumCriteriaWorkQueue() {
    // Only the process type is passed, and the queue's item type is StandardWorkItem.
    super(BatchProcessType.TC_VERIFYMINIMUMCRITERIA);
  }

  public WorkQueueTargetFinder<Key> getFinder(Object... args) {
    return new WorkQueueTargetFinder<Key>() {
      public Iterator<Key> findTargets() {
        return findAllRecentlyLoadedContacts();
      }

      // Every key the query returns becomes a work item.
      @Override
      public boolean shouldProcessItem(Key target) {
        return true;
      }
    };
  }

  public DistributedWorker<StandardWorkItem> createWorker() {
    return new DistributedWorker<StandardWorkItem>() {
      @Override
      public void processWorkItem(StandardWorkItem workItem) throws Exception {
        Bundle bundle = new EntityBundleImpl();
        // The contact is loaded into this new bundle, so setting the flag below is saved by this
        // bundle's commit.
        ABContact contact = (ABContact) loadBeanFromStandardItem(workItem, ABContact.TYPE.get(), bundle);
        ValidateABContactCreationPlugin plugin = (ValidateABContactCreationPlugin) PLDependencies.getPluginConfig().getPlugin(ValidateABContactCreationPlugin.class);
        ValidateABContactCreationPluginResult pluginResult = plugin.validateCanCreate(contact);
        // A rejected contact throws with the plugin's message and nothing is committed. Its flag
        // stays false, so the next run selects it again.
        if (!pluginResult.isValid()) {
          throw new TooLooseContactCreateCriteriaExceptionInternal(pluginResult.getErrorMessage());
        } else {
          // Setting the flag to true takes the contact out of the finder's query on later runs.
          contact.setMinimumCriteriaVerified(true);
          bundle.commit();
        }
      }

      // Both failure hooks have empty bodies, so a rejected contact produces no extra logging
      // here.
      @Override
      public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
      }

      @Override
      public void workItemFailed(StandardWorkItem workItem) {
      }
    };
  }

  /**
   * Selects contacts with a non-null load command ID whose minimum-criteria flag is false. Keys
   * are fetched in pages of the default background chunk size.
   */
  private Iterator<Key> findAllRecentlyLoadedContacts() {
    Query<ABContact> contactQuery = Queries.createQuery(ABContact.TYPE.get());
    contactQuery.compare(ABContact.LOADCOMMANDID_PROP.get(), Relop.NotEquals, (Object) null);
    contactQuery.compare(ABContact.MINIMUMCRITERIAVERIFIED_PROP.get(), Relop.Equals, false);
    IQueryBeanResult<ABContact> contacts = contactQuery.select();
    contacts.setPageSize(BatchProcessUtil.BACKGROUND_PROCESS_DEFAULT_CHUNK_SIZE.getChunkSize());
    return contacts.keyIterator();
  }
}
