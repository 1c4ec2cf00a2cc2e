// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.schema;

import com.elnovio.pl.system.database.datamodel.DBTable;

import gw.entity.ITypeList;

/** The naming rules of the database schema. */
public class SchemaConstants {
  private static final SchemaConstants CONSTANTS = new SchemaConstants();

  public static SchemaConstants getConstants() {
    return CONSTANTS;
  }

  public String getTypeListTableName(ITypeList typeList) {
    return DBTable.typeListTableName(typeList);
  }
}
