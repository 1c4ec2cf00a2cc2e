// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.query;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.DatabaseConnection;
import com.elnovio.pl.system.database.datamodel.DBTable;

import entity.KeyableBean;

import gw.api.database.DBFunction;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Key;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Updates committed rows directly, without beans: each row the query finds gets the values set. A
 * DBFunction value is SQL evaluated on the row as stored; a subtype typekey makes the row that
 * subtype.
 */
public class UpdateBuilder {
  private final Query<?> _query;
  private final Map<IEntityPropertyInfo, Object> _values = new LinkedHashMap<>();
  private boolean _evictFromGlobalCache;

  public UpdateBuilder(IEntityType type) {
    _query = Queries.createQuery(type);
  }

  public Query<?> getQuery() {
    return _query;
  }

  public void set(IEntityPropertyInfo property, Object value) {
    _values.put(property, value);
  }

  /** Also drops the rows' beans from the shared bundle, so they are read again as stored. */
  public void withEvictFromGlobalCache(boolean evict) {
    _evictFromGlobalCache = evict;
  }

  /** Writes the values into the rows; returns how many rows were updated. */
  public int execute() {
    List<KeyableBean> beans = new ArrayList<>();
    for (Object bean : _query.select()) {
      beans.add((KeyableBean) bean);
    }
    for (KeyableBean bean : beans) {
      Key key = bean.getID();
      Map<String, Object> row = Database.get().read(key);
      for (Map.Entry<IEntityPropertyInfo, Object> entry : _values.entrySet()) {
        Object value = entry.getValue();
        if (value instanceof DBFunction) {
          value = evaluate((DBFunction) value, key);
        } else if (value instanceof TypeKey && Database.SUBTYPE.equals(entry.getKey().getName())) {
          // a subtype's code is its entity's name
          value = ((TypeKey) value).getCode();
        }
        row.put(entry.getKey().getName(), value);
      }
      Database.get().write(key, row);
      if (_evictFromGlobalCache) {
        EntityBundleImpl.getSharedInstance().evict(bean);
      }
    }
    return beans.size();
  }

  private static Object evaluate(DBFunction function, Key key) {
    String sql = "SELECT " + function.getSql() + " FROM " + DBTable.tableName(key.getRootType()) + " WHERE ID = ?";
    try (PreparedStatement statement = DatabaseConnection.get().prepareStatement(sql)) {
      statement.setLong(1, key.getValue());
      try (ResultSet result = statement.executeQuery()) {
        return result.next() ? result.getObject(1) : null;
      }
    } catch (SQLException e) {
      throw new IllegalStateException("Cannot evaluate " + sql, e);
    }
  }
}
