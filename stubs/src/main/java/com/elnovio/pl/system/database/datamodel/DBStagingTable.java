// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel;

/** A staging table: "abst_" and the root entity's name in lower case, with the table's columns. */
public class DBStagingTable {
  private final String _name;

  public DBStagingTable(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }
}
