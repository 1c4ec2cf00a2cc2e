// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel;

/** What one SQL statement of a loader step did: the table, the statement and the rows it touched. */
public class DBOperationResult {
  private final String _tableName;
  private final String _sql;
  private final int _rowCount;

  public DBOperationResult(String tableName, String sql, int rowCount) {
    _tableName = tableName;
    _sql = sql;
    _rowCount = rowCount;
  }

  public String getTableName() {
    return _tableName;
  }

  public String getSql() {
    return _sql;
  }

  public int getRowCount() {
    return _rowCount;
  }
}
