// Stand-in for the host platform's type of this name: runs work in a transaction with a new bundle.
package com.elnovio.pl.system.transaction;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.exception.TransactionException;

import gw.pl.persistence.core.Bundle;

public class TransactionManager {
  private final ThreadLocal<Session> _session = new ThreadLocal<>();

  /** The session of the running transaction: its bundle. */
  public static class Session {
    private final Bundle _bundle = new EntityBundleImpl();

    public Bundle getBundle() {
      return _bundle;
    }
  }

  /**
   * Runs the work with a new bundle as the current one, then commits that bundle. Work that fails
   * commits nothing and ends in a TransactionException.
   */
  public void execute(SystemServiceTransaction transaction) throws TransactionException {
    Session outer = _session.get();
    Bundle outerBundle = outer != null ? outer.getBundle() : null;
    Session session = new Session();
    _session.set(session);
    EntityBundleImpl.setCurrent(session.getBundle());
    try {
      transaction.run();
      session.getBundle().commit();
    } catch (RuntimeException e) {
      throw new TransactionException("The transaction failed: " + e.getMessage(), e);
    } finally {
      _session.set(outer);
      EntityBundleImpl.setCurrent(outerBundle);
    }
  }

  public Session getSession() {
    Session session = _session.get();
    if (session == null) {
      throw new IllegalStateException("No transaction is running");
    }
    return session;
  }
}
