// Stand-in for the host platform's type of this name: work run as the system in a transaction of its own.
package com.elnovio.pl.system.transaction;

import gw.pl.util.GWRunnable;

public class SystemServiceTransaction {
  private final GWRunnable _work;

  public SystemServiceTransaction(GWRunnable work) {
    _work = work;
  }

  public void run() {
    _work.run();
  }
}
