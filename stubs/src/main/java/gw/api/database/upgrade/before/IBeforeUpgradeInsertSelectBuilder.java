// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

/** Inserts a row per matching row of a source table. */
public interface IBeforeUpgradeInsertSelectBuilder {
  IBeforeUpgradeInsertSelectBuilder withInsertHint(boolean insertHint);

  IBeforeUpgradeInsertSelectBuilder withParallelDml(boolean parallelDml);

  IBeforeUpgradeInsertSelectBuilder withLogSQL(boolean logSQL);

  /** The target column gets the value: a constant, a source column or a function of them. */
  IBeforeUpgradeInsertSelectBuilder mapColumn(String column, Object value);

  IBeforeUpgradeQueryableTable getSourceQueryableTable();

  IBeforeUpgradeRestriction getSourceRestriction();

  int execute();
}
