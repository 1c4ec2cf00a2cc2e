// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

import gw.api.database.InOperation;

/** Updates the matching rows of a table. */
public interface IBeforeUpgradeUpdateBuilder extends IBeforeUpgradeRestriction {
  IBeforeUpgradeUpdateBuilder set(String column, Object value);

  /** Keeps the rows whose column is (or is not) among the values of a column of a query. */
  IBeforeUpgradeUpdateBuilder subselect(String column, InOperation operation, IBeforeUpgradeSelectBuilder query, String queryColumn);

  IBeforeUpgradeUpdateBuilder withLogSQL(boolean logSQL);

  int execute();
}
