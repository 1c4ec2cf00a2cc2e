// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;

/** Conditions on the rows of a table, joined by AND (or by OR inside an or group). */
public interface IBeforeUpgradeRestriction {
  void compare(String column, Relop relop, Object value);
}
