// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

import java.util.List;

/** A query on one table. */
public interface IBeforeUpgradeSelectBuilder extends IBeforeUpgradeRestriction {
  boolean rowFound();

  /** The values of the given columns (column objects or names) of each matching row. */
  List<Object[]> read(Object[] columns);
}
