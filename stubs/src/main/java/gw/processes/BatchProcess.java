// Stand-in for the host platform's type of this name.
package gw.processes;

import typekey.BatchProcessType;

/** A batch process; run() does its work in the calling thread. */
public interface BatchProcess {
  BatchProcessType getType();

  void run();
}
