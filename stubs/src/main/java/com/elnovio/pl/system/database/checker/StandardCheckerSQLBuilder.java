// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.checker;

import com.elnovio.pl.system.database.datamodel.DBTable;

import gw.entity.IEntityType;

/** Checks against the standard (not staging) tables. */
public class StandardCheckerSQLBuilder implements CheckerSQLBuilder {
  public static final StandardCheckerSQLBuilder INSTANCE = new StandardCheckerSQLBuilder();

  public String getTableName(IEntityType type) {
    return DBTable.tableName(type);
  }
}
