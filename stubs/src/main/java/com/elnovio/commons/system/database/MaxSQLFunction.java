// Stand-in for the host platform's type of this name.
package com.elnovio.commons.system.database;

import com.elnovio.pl.system.database.impl.Condition;

import gw.entity.IEntityPropertyInfo;

import java.util.List;
import java.util.Map;

/** MAX(column) over the rows a query found; null when none has a value. */
public class MaxSQLFunction {
  private final IEntityPropertyInfo _property;

  public MaxSQLFunction(IEntityPropertyInfo property) {
    _property = property;
  }

  public Object apply(List<Map<String, Object>> rows) {
    Object max = null;
    for (Map<String, Object> row : rows) {
      Object value = row.get(_property.getName());
      if (value != null && (max == null || Condition.order(value, max) > 0)) {
        max = value;
      }
    }
    return max;
  }
}
