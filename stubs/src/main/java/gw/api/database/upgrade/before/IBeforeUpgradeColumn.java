// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

/** A column of a table touched by an upgrade trigger. */
public interface IBeforeUpgradeColumn {
  String getName();

  /** Adds the column to its table as the entity declares it, unless it is there. */
  void create();
}
