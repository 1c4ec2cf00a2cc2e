// Stand-in for the host platform's type of this name: work run as the system in a transaction of its own.
package com.elnovio.pl.system.transaction;

import gw.pl.util.GWRunnable;

public class SystemServiceTransaction {
  private static final ThreadLocal<Boolean> RUNNING = ThreadLocal.withInitial(() -> false);
  private final GWRunnable _work;

  public SystemServiceTransaction(GWRunnable work) {
    _work = work;
  }

  /** Whether system work runs on this thread: the system holds every permission. */
  public static boolean isRunning() {
    return RUNNING.get();
  }

  public void run() {
    boolean outer = RUNNING.get();
    RUNNING.set(true);
    try {
      _work.run();
    } finally {
      RUNNING.set(outer);
    }
  }
}
