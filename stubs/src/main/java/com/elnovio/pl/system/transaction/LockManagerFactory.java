// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.transaction;

public class LockManagerFactory {
  private final LockManager _lockManager = new LockManager();

  public LockManager getLockManager() {
    return _lockManager;
  }
}
