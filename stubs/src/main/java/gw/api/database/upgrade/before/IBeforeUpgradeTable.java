// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

/** A table of the database being upgraded. */
public interface IBeforeUpgradeTable {
  String getName();

  boolean exists();

  /** Creates the table with the columns its entity declares. */
  void create();

  IBeforeUpgradeColumn getColumn(String column);

  IBeforeUpgradeSelectBuilder query();

  IBeforeUpgradeInsertBuilder insert();

  IBeforeUpgradeInsertSelectBuilder insertSelect(IBeforeUpgradeTable source);

  IBeforeUpgradeUpdateBuilder update();
}
