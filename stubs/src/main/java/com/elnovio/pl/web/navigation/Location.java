// Stand-in for the host platform's type of this name: an open page, recording what was asked of it; nothing renders.
package com.elnovio.pl.web.navigation;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.widget.WebMessageContext;

import gw.pl.persistence.core.Bundle;

import java.util.Arrays;
import java.util.List;

public class Location implements pcf.api.Location {
  private final String _name;
  private final List<Object> _args;
  private final WebMessageContext _messages = new WebMessageContext();
  private Bundle _bundle = new EntityBundleImpl();
  private LocationStack _stack;
  private boolean _editing;

  public Location(String name, Object... args) {
    _name = name;
    _args = Arrays.asList(args);
  }

  /** The location's name, e.g. "ContactDetail". */
  public String getName() {
    return _name;
  }

  /** The arguments the location was opened with. */
  public List<Object> getArgs() {
    return _args;
  }

  /** The screen a message is shown on: this location's. */
  public String getScreen() {
    return _name;
  }

  public Bundle getBundle() {
    return _bundle;
  }

  public WebMessageContext getWebMessageContext() {
    return _messages;
  }

  public LocationStack getStack() {
    return _stack;
  }

  void setStack(LocationStack stack) {
    _stack = stack;
  }

  public boolean isEditing() {
    return _editing;
  }

  public void startEditing() {
    _editing = true;
  }

  /** Commits the page's bundle and leaves edit mode; true when the commit went through. */
  public boolean commitChanges() {
    _bundle.commit();
    _editing = false;
    return true;
  }

  /** Drops the page's edits and leaves edit mode; a page pushed over another is closed. */
  public void cancelChanges() {
    _bundle = new EntityBundleImpl();
    _editing = false;
    if (_stack != null && _stack.canPop(this)) {
      _stack.pop();
    }
  }

  public void cancel() {
    cancelChanges();
  }

  public String toString() {
    return _name + _args;
  }
}
