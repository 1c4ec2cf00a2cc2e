// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.bundle;

/** What a bundle's commit leaves out: bean change events, message generation, pre-update rules. */
public class CommitOptions {
  private boolean _ignoreBeanChangeEvents;
  private boolean _ignoreMessageGeneration;
  private boolean _ignorePreUpdateRules;

  public boolean isIgnoreBeanChangeEvents() {
    return _ignoreBeanChangeEvents;
  }

  public void setIgnoreBeanChangeEvents(boolean ignore) {
    _ignoreBeanChangeEvents = ignore;
  }

  public boolean isIgnoreMessageGeneration() {
    return _ignoreMessageGeneration;
  }

  public void setIgnoreMessageGeneration(boolean ignore) {
    _ignoreMessageGeneration = ignore;
  }

  public boolean isIgnorePreUpdateRules() {
    return _ignorePreUpdateRules;
  }

  public void setIgnorePreUpdateRules(boolean ignore) {
    _ignorePreUpdateRules = ignore;
  }
}
