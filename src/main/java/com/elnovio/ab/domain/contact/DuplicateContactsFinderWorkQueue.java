/*
 * Runs the duplicate contact batch. Each run records a batch run entity, selects contacts changed
 * since a cut-off date, and pairs every contact key with that run's key to make a work item. For
 * each item, the worker asks the duplicate-finding plugin for matches and fails the item when more
 * than the configured maximum come back. Otherwise it stores one DuplicateContactPair per match,
 * tagged with the run ID and an exact-match flag. The cut-off is the later of the last run date
 * and a configured earliest modification date; with neither set, every contact is scanned.
 */
package com.elnovio.ab.domain.contact;

import com.google.gdata.util.common.base.Pair;
import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.batchprocessing.BatchProcessUtil;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.workqueue.DistributedWorker;
import com.elnovio.pl.system.workqueue.WorkItemCreator;
import com.elnovio.pl.system.workqueue.WorkQueue;
import com.elnovio.pl.system.workqueue.WorkQueueTargetFinder;

import entity.ABContact;
import entity.ABContactAddress;
import entity.Address;
import entity.DuplicateContactBatchRun;
import entity.DuplicateContactPair;
import entity.DuplicateContactWorkItem;

import gw.api.contact.DuplicateContactBatchUtil;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.system.ABConfigParameters;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import gw.api.util.DateUtil;
import gw.api.util.DisplayableException;
import gw.api.webservice.addressbook.contactapi.ABContactSearchResult;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpec;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.contact.IFindDuplicatesPlugin;

import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.slf4j.Logger;

import typekey.BatchProcessType;

public class DuplicateContactsFinderWorkQueue extends WorkQueue<Pair<Key, Key>, DuplicateContactWorkItem> {
  /**
   * Shared by both failure hooks; each message starts with the contact's link ID.
   */
  private static Logger _logger = ABLoggerCategory.SEARCH_DUPLICATECONTACTS;

  public DuplicateContactsFinderWorkQueue() {
    super(BatchProcessType.TC_DUPLICATECONTACTS, DuplicateContactWorkItem.TYPE.get());
  }

  public WorkQueueTargetFinder<Pair<Key, Key>> getFinder(Object... args) {
    return new WorkQueueTargetFinder<Pair<Key, Key>>() {
      // findUpdatedContacts also creates and commits a batch run entity, so every call to
      // findTargets records a new run.
      public Iterator<Pair<Key, Key>> findTargets() {
        return DuplicateContactsFinderWorkQueue.this.findUpdatedContacts();
      }

      @Override
      public boolean shouldProcessItem(Pair<Key, Key> target) {
        return true;
      }
    };
  }

  public WorkItemCreator<Pair<Key, Key>, DuplicateContactWorkItem> getWorkItemCreator() {
    return new WorkItemCreator<Pair<Key, Key>, DuplicateContactWorkItem>() {
      @Override
      public DuplicateContactWorkItem createWorkItem(Pair<Key, Key> target, BatchProcessType queueType, Bundle bundle) {
        DuplicateContactWorkItem workItem = new DuplicateContactWorkItem(bundle);
        // The pair's first element is the contact key and its second is the batch run key.
        // addNewDuplicateContact reads both back from the work item.
        InternalMethods.asDuplicateContactWorkItemInternal(workItem).setABContactID(target.getFirst());
        InternalMethods.asDuplicateContactWorkItemInternal(workItem).setBatchRunID(target.getSecond());
        return workItem;
      }
    };
  }

  public DistributedWorker<DuplicateContactWorkItem> createWorker() {
    return new DistributedWorker<DuplicateContactWorkItem>() {
      @Override
      public void processWorkItem(DuplicateContactWorkItem workItem) throws Exception {
        IFindDuplicatesPlugin plugin = (IFindDuplicatesPlugin) PLDependencies.getPluginConfig().getPlugin(IFindDuplicatesPlugin.class);
        ABContact contact = workItem.getABContact();
        // createSearchSpec asks for one row more than the maximum, which is what lets the check
        // below tell when the limit is exceeded.
        ABContactSearchResult searchResult = plugin.findDuplicates(contact, createSearchSpec());
        // A null result stores no pairs, and the item completes without error.
        if (searchResult != null) {
          ABContact[] foundContacts = searchResult.getResults();
          int totalResults = foundContacts.length;
          // The count is set on the work item before the limit check, so it holds even when the
          // check throws.
          workItem.setNumberOfResults(totalResults);
          // For example, with a maximum of 50, a search returning 51 contacts throws before any
          // pair is created. A search returning 50 goes on to store pairs.
          if (totalResults > ABConfigParameters.MaxDuplicateContactsFinderWorkQueueResults.getValue()) {
            throw new DisplayableException(new DisplayKey("Error.TooManyDuplicatesFound"), totalResults, contact.getLinkID());
          }

          // isExact is read in step with foundContacts, so isExact[i] is the exact flag for
          // foundContacts[i].
          boolean[] isExact = searchResult.getResultsExact();
          // All pairs for this contact are created in one separate bundle and saved by the single
          // commit after the loop.
          Bundle bundle = new EntityBundleImpl();

          for (int i = 0; i < foundContacts.length; ++i) {
            ABContact foundContact = foundContacts[i];
            addNewDuplicateContact(bundle, workItem, foundContact, isExact[i]);
          }

          bundle.commit();
        }

      }

      @Override
      public void logStackTraceForWorkItem(DuplicateContactWorkItem workItem, Throwable throwable) {
        String linkID = workItem.getABContact().getLinkID();
        _logger.error(linkID + " " + throwable.getMessage());
      }

      @Override
      public void workItemFailed(DuplicateContactWorkItem workItem) {
        // Runs after an item has finally failed and logs the contact's link ID and the contact
        // itself.
        String linkID = workItem.getABContact().getLinkID();
        _logger.error("DuplicateContactsFinderWorkQueue workItemFailed " + linkID + " " + workItem.getABContact());
      }
    };
  }

  /**
   * Commits a batch run stamped with the current date. Its ID becomes the second key in every pair
   * the run produces.
   */
  private DuplicateContactBatchRun createNewBatchRunItem() {
    Bundle bundle = new EntityBundleImpl();
    DuplicateContactBatchRun batchRun = new DuplicateContactBatchRun(bundle);
    batchRun.setLastRunTime(DateUtil.currentDate());
    bundle.commit();
    return batchRun;
  }

  private Iterator<Pair<Key, Key>> findUpdatedContacts() {
    // The cut-off is computed before this run's batch run entity is created and committed, so the
    // last-run lookup happens without the new run present.
    Date minUpdateTime = minUpdateTime();
    DuplicateContactBatchRun batchRun = createNewBatchRunItem();
    Iterator<Key> contactKeyIterator = getUpdatedContactsIterator(minUpdateTime);
    return new DuplicateContactPairIterator(contactKeyIterator, batchRun.getID());
  }

  // Returns the later of the last batch run date and the configured earliest modification date
  private Date minUpdateTime() {
    Date lastRun = DuplicateContactBatchUtil.findLastBatchRunDate();
    Date earliestModDate = ABConfigParameters.DuplicateContactsEarliestModificationDate.getValue();
    // When both dates exist, the later one wins. When only one exists, it is used. When neither
    // exists, null is returned, and getUpdatedContactsIterator then selects every contact.
    if (lastRun != null && earliestModDate != null) {
      return lastRun.compareTo(earliestModDate) > 0 ? lastRun : earliestModDate;
    } else {
      return lastRun != null ? lastRun : earliestModDate;
    }
  }

  private Iterator<Key> getUpdatedContactsIterator(Date updatedSince) {
    // With no cut-off, every contact key is returned unpaged.
    if (updatedSince == null) {
      Query<ABContact> query = Queries.createQuery(ABContact.TYPE.get());
      return query.select().keyIterator();
    } else {
      // The three queries match a contact if any of these was updated strictly after the cut-off:
      // the contact itself, its primary address, or any address linked to it through
      // ABContactAddress.
      Query<ABContact> query1 = Queries.createQuery(ABContact.TYPE.get());
      query1.compare(ABContact.UPDATETIME_PROP.get(), Relop.GreaterThan, updatedSince);
      Query<ABContact> query2 = Queries.createQuery(ABContact.TYPE.get());
      Table<ABContact> joinedPrimaryAddress = query2.join(ABContact.PRIMARYADDRESS_PROP.get());
      query2.compare(joinedPrimaryAddress.getColumnRef(Address.UPDATETIME_PROP.get()), Relop.GreaterThan, updatedSince);
      Query<ABContact> query3 = Queries.createQuery(ABContact.TYPE.get());
      Table<ABContact> joinedContactAddress = query3.join(ABContactAddress.CONTACT_PROP.get());
      Table<ABContact> joinedAddress = joinedContactAddress.join(ABContactAddress.ADDRESS_PROP.get());
      query3.compare(joinedAddress.getColumnRef(Address.UPDATETIME_PROP.get()), Relop.GreaterThan, updatedSince);
      // The union gives one result set. Its page size is the default background chunk size, so the
      // keys are fetched in pages.
      IQueryBeanResult<ABContact> contacts = query1.union(query2).union(query3).select();
      contacts.setPageSize(BatchProcessUtil.BACKGROUND_PROCESS_DEFAULT_CHUNK_SIZE.getChunkSize());
      return contacts.keyIterator();
    }
  }

  /**
   * Lazily wraps the contact key iterator and pairs each key with the one fixed batch run key.
   * remove is not supported.
   */
  private static class DuplicateContactPairIterator implements Iterator<Pair<Key, Key>> {
    private Iterator<Key> contactIterator;
    private Key batchRunKey;

    public DuplicateContactPairIterator(Iterator<Key> contactIterator, Key batchRunKey) {
      this.contactIterator = contactIterator;
      this.batchRunKey = batchRunKey;
    }

    @Override
    public boolean hasNext() {
      return contactIterator.hasNext();
    }

    @Override
    public Pair<Key, Key> next() {
      // Checks hasNext first, so calling next past the end throws NoSuchElementException as the
      // Iterator contract requires.
      if (hasNext()) {
        return new Pair(contactIterator.next(), batchRunKey);
      }

      throw new NoSuchElementException();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException("Remove not supported.");
    }
  }

  /**
   * The spec skips the total count, leaves out pending creates and starts at row zero.
   */
  private ABContactSearchSpec createSearchSpec() {
    ABContactSearchSpec searchSpec = new ABContactSearchSpec();
    searchSpec.setExcludeTotal(true);
    searchSpec.setIncludePendingCreates(false);
    searchSpec.setStartRow(0);
    // Asking for max + 1 rows lets the worker see an overflow without fetching every match.
    searchSpec.setChunkSize(ABConfigParameters.MaxDuplicateContactsFinderWorkQueueResults.getValue() + 1);
    // Whether the search is wide comes from configuration.
    searchSpec.setWideSearch(ABConfigParameters.DuplicateContactsWideSearch.getValue());
    return searchSpec;
  }

  private void addNewDuplicateContact(Bundle bundle, DuplicateContactWorkItem workItem, ABContact duplicate, boolean isExact) {
    Key contactKey = InternalMethods.asDuplicateContactWorkItemInternal(workItem).getABContactID();
    Key duplicateKey = duplicate.getID();
    // The plugin can return the searched contact itself. That match is skipped, so no pair ever
    // links a contact to itself.
    if (contactKey.equals(duplicateKey)) {
      return;
    }

    // The pair is created in the caller's bundle and is saved only when the worker commits that
    // bundle.
    DuplicateContactPair duplicateContact = new DuplicateContactPair(bundle);
    InternalMethods.asDuplicateContactPairInternal(duplicateContact).setBatchRunID(InternalMethods.asDuplicateContactWorkItemInternal(workItem).getBatchRunID());
    InternalMethods.asDuplicateContactPairInternal(duplicateContact).setContactID(contactKey);
    InternalMethods.asDuplicateContactPairInternal(duplicateContact).setDuplicateContactID(duplicateKey);
    duplicateContact.setExact(isExact);
  }
}
