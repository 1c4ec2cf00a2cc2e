// Stand-in for the host platform's query engine: an AND or OR group of restrictions.
package com.elnovio.pl.system.database.impl;

import java.util.ArrayList;
import java.util.List;

/** Holds when all (AND) or any (OR) of its conditions hold; an empty group always holds. */
public class Group implements Condition {
  private final boolean _and;
  private final List<Condition> _conditions = new ArrayList<>();
  private Group _branches;

  public Group(boolean and) {
    _and = and;
  }

  public <C extends Condition> C add(C condition) {
    _conditions.add(condition);
    return condition;
  }

  /** The OR group of this group's alternative branches, made on first use. */
  public Group branches() {
    if (_branches == null) {
      _branches = add(new Group(false));
    }
    return _branches;
  }

  public boolean test(Select.Env env) {
    if (_conditions.isEmpty()) {
      return true;
    }
    for (Condition condition : _conditions) {
      if (condition.test(env) != _and) {
        return !_and;
      }
    }
    return _and;
  }
}
