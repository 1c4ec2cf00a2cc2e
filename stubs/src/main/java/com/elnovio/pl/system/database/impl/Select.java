// Stand-in for the host platform's query engine: a select over an entity type and its subtypes.
package com.elnovio.pl.system.database.impl;

import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The committed rows of the primary table's type (subtypes included, retired rows left out unless
 * asked) for which some rows of the joined tables make every restriction hold; UNIONed selects add
 * theirs. Restrictions may read the rows of an enclosing select (correlated sub-selects).
 */
public class Select {
  private final QueryTable _primary;
  private final List<Select> _unions = new ArrayList<>();
  private boolean _findRetired;

  public Select(IEntityType type) {
    _primary = new QueryTable(this, type, null, null, false);
  }

  public QueryTable getPrimary() {
    return _primary;
  }

  public IEntityType getType() {
    return _primary._type;
  }

  public void setFindRetired(boolean findRetired) {
    _findRetired = findRetired;
  }

  public void union(Select other) {
    _unions.add(other);
  }

  /** The matching rows by ascending ID, each once. */
  public List<Map<String, Object>> rows(Env outer) {
    Env env = new Env(outer);
    TreeMap<Key, Map<String, Object>> found = new TreeMap<>();
    collect(env, found, false);
    return new ArrayList<>(found.values());
  }

  public List<Map<String, Object>> rows() {
    return rows(null);
  }

  boolean exists(Env outer) {
    return collect(new Env(outer), new TreeMap<>(), true);
  }

  private boolean collect(Env env, Map<Key, Map<String, Object>> found, boolean firstOnly) {
    for (Map<String, Object> row : env.table(getType())) {
      if (visible(_primary, row) && matches(env, row)) {
        found.put((Key) row.get("ID"), row);
        if (firstOnly) {
          return true;
        }
      }
    }
    for (Select union : _unions) {
      if (union.collect(new Env(env._outer), found, firstOnly) && firstOnly) {
        return true;
      }
    }
    return !found.isEmpty();
  }

  private boolean matches(Env env, Map<String, Object> row) {
    env._rows.clear();
    env._rows.put(_primary, row);
    return bind(env, new ArrayList<>(_primary._joins));
  }

  /** Binds each pending joined table to each of its candidate rows in turn (inner joins). */
  private boolean bind(Env env, List<QueryTable> pending) {
    if (pending.isEmpty()) {
      return holds(_primary, env);
    }
    QueryTable table = pending.get(0);
    List<QueryTable> next = new ArrayList<>(pending.subList(1, pending.size()));
    next.addAll(table._joins);
    for (Map<String, Object> row : candidates(table, env)) {
      env._rows.put(table, row);
      if (bind(env, next)) {
        return true;
      }
    }
    env._rows.remove(table);
    return false;
  }

  private static boolean holds(QueryTable table, Env env) {
    if (!table._where.test(env)) {
      return false;
    }
    for (QueryTable joined : table._joins) {
      if (!holds(joined, env)) {
        return false;
      }
    }
    return true;
  }

  private List<Map<String, Object>> candidates(QueryTable table, Env env) {
    Map<String, Object> parent = env.row(table._parent);
    List<Map<String, Object>> rows = new ArrayList<>();
    if (table._reverse) {
      Object id = parent.get("ID");
      for (Map<String, Object> row : env.table(table._type)) {
        if (id.equals(row.get(table._link.getName())) && visible(table, row)) {
          rows.add(row);
        }
      }
    } else if (parent.get(table._link.getName()) instanceof Key) {
      Map<String, Object> row = Database.get().read((Key) parent.get(table._link.getName()));
      if (row != null && visible(table, row)) {
        rows.add(row);
      }
    }
    return rows;
  }

  private boolean visible(QueryTable table, Map<String, Object> row) {
    Object retired = row.get("Retired");
    boolean isRetired = retired instanceof Number && ((Number) retired).longValue() != 0;
    return table._type.isAssignableFrom(typeOf(row)) && (!isRetired || (_findRetired && table == _primary));
  }

  /** The concrete entity type of a row. */
  public static IEntityType typeOf(Map<String, Object> row) {
    return (IEntityType) TypeSystem.getByFullName("entity." + row.get(Database.SUBTYPE));
  }

  /** The rows bound to the tables of one select, and those of the selects enclosing it. */
  public static final class Env {
    private final Env _outer;
    private final Map<QueryTable, Map<String, Object>> _rows = new HashMap<>();
    private final Map<IEntityType, List<Map<String, Object>>> _tables;

    Env(Env outer) {
      _outer = outer;
      _tables = outer == null ? new HashMap<>() : outer._tables;
    }

    public Map<String, Object> row(QueryTable table) {
      for (Env env = this; env != null; env = env._outer) {
        Map<String, Object> row = env._rows.get(table);
        if (row != null) {
          return row;
        }
      }
      throw new IllegalStateException("The table of " + table.getType().getRelativeName() + " is not part of this query");
    }

    List<Map<String, Object>> table(IEntityType type) {
      return _tables.computeIfAbsent(type.getRootType(), root -> Collections.unmodifiableList(Database.get().rows(root)));
    }
  }
}
