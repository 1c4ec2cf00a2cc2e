// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.workqueue;

/** Processes the work items of a queue; told of each item that fails. */
public interface DistributedWorker<W> {
  void processWorkItem(W workItem) throws Exception;

  void logStackTraceForWorkItem(W workItem, Throwable throwable);

  void workItemFailed(W workItem);
}
