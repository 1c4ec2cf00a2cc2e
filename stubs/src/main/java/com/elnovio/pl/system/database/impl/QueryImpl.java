// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.impl;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.entity.SpatialPoint;

import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryResult;
import gw.api.database.QueryHints;
import gw.api.database.QueryRow;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The engine's query: a select over the entity type, run by getProcessor() or select(columns). */
public class QueryImpl<T> implements Query<T> {
  private final Select _select;
  private final List<QueryHints> _hints = new ArrayList<>();

  public QueryImpl(IEntityType type) {
    _select = new Select(type);
  }

  public Select getSelect() {
    return _select;
  }

  public TableObject getPrimaryTableObject() {
    return new TableObject(_select.getPrimary());
  }

  public IQueryBeanResult<T> getProcessor() {
    return new QueryResultImpl<>(_select.getType(), _select::rows);
  }

  /**
   * Keeps the rows whose spatial column lies within the given miles of the center; the result
   * runs nearest first.
   */
  public IQueryBeanResult<T> withinDistance(Column spatialColumn, SpatialPoint center, Integer miles) {
    _select.getPrimary().getWhere().add(env -> {
      Object point = spatialColumn.value(env);
      return point instanceof SpatialPoint && ((SpatialPoint) point).distanceTo(center) <= miles;
    });
    return new QueryResultImpl<>(_select.getType(), () -> {
      List<Map<String, Object>> rows = _select.rows();
      rows.sort(Comparator.comparingDouble(row -> ((SpatialPoint) row.get(spatialColumn.getPropertyName())).distanceTo(center)));
      return rows;
    });
  }

  public void addHint(QueryHints hint) {
    _hints.add(hint);
  }

  public List<QueryHints> getHints() {
    return _hints;
  }

  /**
   * One row of the columns' values per matching row; when a column is an aggregate, one row
   * aggregating all matching rows.
   */
  public IQueryResult<T, QueryRow> select(QueryColumnBeanPath[] columns) {
    List<Map<String, Object>> rows = _select.rows();
    List<QueryRow> result = new ArrayList<>();
    boolean aggregate = false;
    for (QueryColumnBeanPath column : columns) {
      aggregate |= column.isAggregate();
    }
    if (aggregate) {
      List<Object> values = new ArrayList<>();
      for (QueryColumnBeanPath column : columns) {
        values.add(column.aggregate(rows));
      }
      result.add(new QueryRow(values));
    } else {
      for (Map<String, Object> row : rows) {
        List<Object> values = new ArrayList<>();
        for (QueryColumnBeanPath column : columns) {
          values.add(column.valueOf(row));
        }
        result.add(new QueryRow(values));
      }
    }
    return new QueryResultImpl.Rows<>(result);
  }
}
