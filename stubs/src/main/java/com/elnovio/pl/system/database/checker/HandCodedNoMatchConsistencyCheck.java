// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.checker;

import gw.api.database.ConsistencyCheck;
import gw.entity.IEntityType;

import java.util.List;

/** A check written as SQL by hand: the database is consistent when the query finds no row. */
public class HandCodedNoMatchConsistencyCheck extends ConsistencyCheck {
  /** The last three arguments (a table name, a warning-only flag, a detail query) are optional. */
  public HandCodedNoMatchConsistencyCheck(String sql, String description, IEntityType type, String tableName, boolean warningOnly, String detailSQL) {
    super(sql, List.of(), description, type);
  }
}
