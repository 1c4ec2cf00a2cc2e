// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.checker;

import gw.entity.IEntityType;

/** Builds the SQL of database checks against one set of tables. */
public interface CheckerSQLBuilder {
  /** The table that holds the rows of the entity type. */
  String getTableName(IEntityType type);
}
