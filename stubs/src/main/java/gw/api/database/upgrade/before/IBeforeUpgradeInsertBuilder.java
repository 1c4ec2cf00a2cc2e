// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

/** Inserts one row. */
public interface IBeforeUpgradeInsertBuilder {
  IBeforeUpgradeInsertBuilder mapColumn(IBeforeUpgradeColumn column, Object value);

  IBeforeUpgradeInsertBuilder mapColumn(String column, Object value);

  IBeforeUpgradeInsertBuilder withLogSQL(boolean logSQL);

  int execute();
}
