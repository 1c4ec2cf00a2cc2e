// Stand-in for the host platform's type of this name.
package com.elnovio.commons.system.database;

import com.elnovio.commons.metadata.beanpath.BeanPath;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Key;

import java.util.List;
import java.util.Map;

/** A column a query selects: a bean path from the queried entity, or an aggregate function of a column. */
public class QueryColumnBeanPath {
  private final BeanPath _path;
  private final MaxSQLFunction _function;

  public QueryColumnBeanPath(IEntityType type, String path) {
    _path = new BeanPath(type, path);
    _function = null;
  }

  public QueryColumnBeanPath(MaxSQLFunction function, IEntityPropertyInfo property) {
    _path = new BeanPath(property.getOwnersType_Entity(), property.getName());
    _function = function;
  }

  public BeanPath getBeanPath() {
    return _path;
  }

  public boolean isAggregate() {
    return _function != null;
  }

  public Object aggregate(List<Map<String, Object>> rows) {
    return _function.apply(rows);
  }

  /** The path's value for a committed row, following its links through the committed rows. */
  public Object valueOf(Map<String, Object> row) {
    for (BeanPath.Link link : _path.getLinks()) {
      Object key = row.get(link.getLinkProperty().getName());
      row = key instanceof Key ? Database.get().read((Key) key) : null;
      if (row == null) {
        return null;
      }
    }
    return row.get(_path.getLeafProperty().getName());
  }
}
