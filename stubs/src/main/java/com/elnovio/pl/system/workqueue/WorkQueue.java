// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.workqueue;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.KeyableBean;
import entity.StandardWorkItem;
import entity.WorkItem;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.processes.BatchProcess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import typekey.BatchProcessType;
import typekey.WorkItemStatusType;

/**
 * A work queue run in the calling thread: find the targets, create and commit a work item per
 * target, then process each item in turn. A processed item leaves the queue; an item whose
 * processing throws stays, with status failed and the error's message in Exception.
 */
public abstract class WorkQueue<T, W extends WorkItem> implements BatchProcess {
  private final BatchProcessType _type;
  private final IEntityType _workItemType;
  private int _processed;
  private int _failed;

  protected WorkQueue(BatchProcessType type) {
    this(type, StandardWorkItem.TYPE.get());
  }

  protected WorkQueue(BatchProcessType type, IEntityType workItemType) {
    _type = type;
    _workItemType = workItemType;
  }

  public BatchProcessType getType() {
    return _type;
  }

  public IEntityType getWorkItemType() {
    return _workItemType;
  }

  public abstract WorkQueueTargetFinder<T> getFinder(Object... args);

  public abstract DistributedWorker<W> createWorker();

  /** By default a target is an entity key, kept as the Target of a StandardWorkItem. */
  public WorkItemCreator<T, W> getWorkItemCreator() {
    return new WorkItemCreator<T, W>() {
      @SuppressWarnings("unchecked")
      public W createWorkItem(T target, BatchProcessType queueType, Bundle bundle) {
        StandardWorkItem workItem = new StandardWorkItem(bundle);
        workItem.setFieldValue("Target", ((Key) target).getValue());
        return (W) workItem;
      }
    };
  }

  /** The bean of the given type whose ID a StandardWorkItem holds as its Target. */
  protected KeyableBean loadBeanFromStandardItem(StandardWorkItem workItem, IEntityType type, Bundle bundle) {
    Long target = (Long) workItem.getFieldValue("Target");
    return target == null ? null : (KeyableBean) bundle.loadBean(new Key(type, target));
  }

  public void run() {
    run(new Object[0]);
  }

  @SuppressWarnings("unchecked")
  public void run(Object... args) {
    WorkQueueTargetFinder<T> finder = getFinder(args);
    WorkItemCreator<T, W> creator = getWorkItemCreator();
    Bundle bundle = new EntityBundleImpl();
    List<W> created = new ArrayList<>();
    for (Iterator<T> targets = finder.findTargets(); targets.hasNext(); ) {
      T target = targets.next();
      if (finder.shouldProcessItem(target)) {
        W workItem = creator.createWorkItem(target, _type, bundle);
        workItem.setFieldValue("Status", WorkItemStatusType.TC_AVAILABLE);
        created.add(workItem);
      }
    }
    bundle.commit();
    DistributedWorker<W> worker = createWorker();
    for (W createdItem : created) {
      Bundle itemBundle = new EntityBundleImpl();
      W workItem = (W) itemBundle.loadBean(createdItem.getID());
      try {
        worker.processWorkItem(workItem);
        itemBundle.delete(workItem);
        _processed++;
      } catch (Exception e) {
        worker.logStackTraceForWorkItem(workItem, e);
        workItem.setFieldValue("Status", WorkItemStatusType.TC_FAILED);
        workItem.setFieldValue("Exception", String.valueOf(e.getMessage()));
        worker.workItemFailed(workItem);
        _failed++;
      }
      itemBundle.commit();
    }
  }

  /** Items processed without error, over all runs of this queue object. */
  public int getProcessedCount() {
    return _processed;
  }

  public int getFailedCount() {
    return _failed;
  }
}
