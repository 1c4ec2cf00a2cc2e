// Stand-in for the host platform's query engine: a column of a query table.
package com.elnovio.pl.system.database.impl;

/** A property of a query table, read from the row bound to that table. */
public class Column {
  private final QueryTable _table;
  private final String _property;

  public Column(QueryTable table, String property) {
    _table = table;
    _property = property;
  }

  public QueryTable getTable() {
    return _table;
  }

  public String getPropertyName() {
    return _property;
  }

  public Object value(Select.Env env) {
    return env.row(_table).get(_property);
  }
}
