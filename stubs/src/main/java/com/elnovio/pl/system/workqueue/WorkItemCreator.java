// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.workqueue;

import gw.pl.persistence.core.Bundle;

import typekey.BatchProcessType;

/** Makes the work item of a target, in the bundle given. */
public interface WorkItemCreator<T, W> {
  W createWorkItem(T target, BatchProcessType queueType, Bundle bundle);
}
