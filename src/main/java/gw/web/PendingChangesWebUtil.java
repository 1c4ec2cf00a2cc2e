package gw.web;

import gw.api.contact.IPendingChangeContext;

/**
 * Knows the client application's pending change being resolved in this thread, so that the
 * messages it causes go back to that application as its answer.
 */
public class PendingChangesWebUtil implements IPendingChangesWebUtil, IPendingChangesWebUtilExtensions {
  private static final ThreadLocal<IPendingChangeContext> CLIENT_CHANGE_CONTEXT = new ThreadLocal<>();

  public IPendingChangesWebUtil getInstance() {
    return this;
  }

  public IPendingChangeContext getClientChangeContext() {
    return CLIENT_CHANGE_CONTEXT.get();
  }

  /** Sets, or clears with null, the pending change being resolved. */
  public static void setClientChangeContext(IPendingChangeContext context) {
    CLIENT_CHANGE_CONTEXT.set(context);
  }
}
