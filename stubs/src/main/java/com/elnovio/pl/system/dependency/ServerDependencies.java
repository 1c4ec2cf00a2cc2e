// Stand-in for the host platform's type of this name: the server's dependencies.
package com.elnovio.pl.system.dependency;

import com.elnovio.pl.system.transaction.LockManagerFactory;
import com.elnovio.pl.system.transaction.TransactionManager;

public class ServerDependencies extends Dependencies {
  private static final TransactionManager TRANSACTION_MANAGER = new TransactionManager();
  private static final LockManagerFactory LOCK_MANAGER_FACTORY = new LockManagerFactory();

  protected ServerDependencies() {
  }

  public static TransactionManager getTransactionManager() {
    return TRANSACTION_MANAGER;
  }

  public static LockManagerFactory getLockManagerFactory() {
    return LOCK_MANAGER_FACTORY;
  }
}
