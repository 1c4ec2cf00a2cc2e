// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import com.elnovio.pl.system.database.datamodel.DBTable;

import gw.entity.IEntityPropertyInfo;

import java.util.List;

/**
 * Counts the rows of one table per combination of values of the given properties, optionally
 * restricted by a SQL condition and keeping only groups of at least a minimum size.
 */
public class RawValueGroupDistRequest {
  private final IEntityPropertyInfo[] _properties;
  private final String _restriction;
  private final Integer _minimumGroupSize;
  private List<Object[]> _results;

  public RawValueGroupDistRequest(IEntityPropertyInfo[] properties, String restriction, Integer minimumGroupSize) {
    _properties = properties;
    _restriction = restriction;
    _minimumGroupSize = minimumGroupSize;
  }

  public IEntityPropertyInfo[] getProperties() {
    return _properties.clone();
  }

  public String getSQL() {
    StringBuilder columns = new StringBuilder();
    for (IEntityPropertyInfo property : _properties) {
      columns.append(columns.length() == 0 ? "" : ", ").append(property.getColumnName());
    }
    StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(", COUNT(*) FROM ")
        .append(DBTable.tableName(_properties[0].getOwnersType_Entity()));
    if (_restriction != null) {
      sql.append(" WHERE ").append(_restriction);
    }
    sql.append(" GROUP BY ").append(columns);
    if (_minimumGroupSize != null) {
      sql.append(" HAVING COUNT(*) >= ").append(_minimumGroupSize.intValue());
    }
    return sql.append(" ORDER BY ").append(columns).toString();
  }

  public List<Object[]> getResults() {
    return _results;
  }

  public void setResults(List<Object[]> results) {
    _results = results;
  }
}
