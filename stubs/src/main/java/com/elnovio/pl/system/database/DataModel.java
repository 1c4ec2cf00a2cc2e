// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.datamodel.DBTable;

import gw.entity.IEntityType;

/** The database tables of the entity declarations. */
public class DataModel {
  public DBTable getDBTable(IEntityType type) {
    return new DBTable(type);
  }
}
