// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import gw.entity.IEntityType;

import java.util.List;

import typekey.DataDistributionType;

/** A distribution computed by a SQL query: its columns, and the rows once the query has run. */
public class CustomDataDistributionRequest {
  private final String _tableName;
  private final String _sql;
  private final String _description;
  private final String[] _columnNames;
  private final Class[] _columnTypes;
  private final DataDistributionType _type;
  private final int _threshold;
  private final IEntityType _entityType;
  private List<Object[]> _results;

  public CustomDataDistributionRequest(String tableName, String sql, String description, String[] columnNames,
      Class[] columnTypes, DataDistributionType type, int threshold, IEntityType entityType) {
    _tableName = tableName;
    _sql = sql;
    _description = description;
    _columnNames = columnNames;
    _columnTypes = columnTypes;
    _type = type;
    _threshold = threshold;
    _entityType = entityType;
  }

  public String getTableName() {
    return _tableName;
  }

  public String getSQL() {
    return _sql;
  }

  public String getDescription() {
    return _description;
  }

  public String[] getColumnNames() {
    return _columnNames;
  }

  public Class[] getColumnTypes() {
    return _columnTypes;
  }

  public DataDistributionType getType() {
    return _type;
  }

  /** The threshold the request was made with (the results hold every row the query gives). */
  public int getThreshold() {
    return _threshold;
  }

  public IEntityType getEntityType() {
    return _entityType;
  }

  public List<Object[]> getResults() {
    return _results;
  }

  public void setResults(List<Object[]> results) {
    _results = results;
  }
}
