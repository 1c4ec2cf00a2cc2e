// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

/** The source table of an insert-select. */
public interface IBeforeUpgradeQueryableTable {
  IBeforeUpgradeColumn getColumnRef(String column);

  /** Adds a group of conditions joined by OR. */
  void or(IBeforeUpgradeBooleanExpression expression);
}
