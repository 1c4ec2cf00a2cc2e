// Stand-in for the host platform's type of this name: the row locks the running thread holds.
package com.elnovio.pl.system.transaction;

import gw.pl.persistence.core.Key;

import java.util.LinkedHashMap;
import java.util.Map;

public class LockManager {
  private final ThreadLocal<Map<Key, String>> _readLocks = ThreadLocal.withInitial(LinkedHashMap::new);

  /** Records a shared lock on the row, with why it is taken; others may read it too. */
  public void acquireConcurrentReadLock(Key key, String reason) {
    _readLocks.get().put(key, reason);
  }

  public boolean holdsReadLock(Key key) {
    return _readLocks.get().containsKey(key);
  }

  /** The transaction is over: its locks go. */
  public void releaseReadLocks() {
    _readLocks.get().clear();
  }
}
