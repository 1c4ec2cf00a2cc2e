// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.workqueue;

import java.util.Iterator;

/** Finds the targets of a work queue run. */
public interface WorkQueueTargetFinder<T> {
  Iterator<T> findTargets();

  /** False leaves the target without a work item. */
  boolean shouldProcessItem(T target);
}
