// Stand-in for the host platform's database: committed rows kept in memory.
package gw.internal.entity;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * For each root entity type, its rows (field maps by property name, with "Subtype" naming the
 * concrete entity) by ID. Bundles read rows here and write them at commit; queries read them.
 */
public class Database {
  public static final String SUBTYPE = "Subtype";

  private static final Database INSTANCE = new Database();

  private final Map<IEntityType, TreeMap<Long, Map<String, Object>>> _tables = new HashMap<>();
  private final Map<IEntityType, Long> _nextIds = new HashMap<>();
  private final List<RowListener> _listeners = new ArrayList<>();

  /** Told of each row written or deleted and of clearing, e.g. to mirror the rows into a SQL database. */
  public interface RowListener {
    void rowWritten(IEntityType rootType, long id, Map<String, Object> row);

    void rowDeleted(IEntityType rootType, long id);

    void cleared();
  }

  public static Database get() {
    return INSTANCE;
  }

  public synchronized void addListener(RowListener listener) {
    _listeners.add(listener);
  }

  public synchronized long nextId(IEntityType type) {
    IEntityType root = type.getRootType();
    long id = _nextIds.getOrDefault(root, 1L);
    _nextIds.put(root, id + 1);
    return id;
  }

  /** A copy of the row, or null. */
  public synchronized Map<String, Object> read(Key key) {
    Map<String, Object> row = table(key.getRootType()).get(key.getValue());
    return row == null ? null : new HashMap<>(row);
  }

  public synchronized void write(Key key, Map<String, Object> row) {
    table(key.getRootType()).put(key.getValue(), new HashMap<>(row));
    _nextIds.merge(key.getRootType(), key.getValue() + 1, Math::max);
    for (RowListener listener : _listeners) {
      listener.rowWritten(key.getRootType(), key.getValue(), row);
    }
  }

  public synchronized void delete(Key key) {
    table(key.getRootType()).remove(key.getValue());
    for (RowListener listener : _listeners) {
      listener.rowDeleted(key.getRootType(), key.getValue());
    }
  }

  /** Copies of every row of the root type, by ascending ID. */
  public synchronized List<Map<String, Object>> rows(IEntityType rootType) {
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Map<String, Object> row : table(rootType.getRootType()).values()) {
      rows.add(new HashMap<>(row));
    }
    return rows;
  }

  /** Empties every table; IDs go on from where they were, so none is ever reused. */
  public synchronized void clear() {
    _tables.clear();
    for (RowListener listener : _listeners) {
      listener.cleared();
    }
  }

  private TreeMap<Long, Map<String, Object>> table(IEntityType rootType) {
    return _tables.computeIfAbsent(rootType, t -> new TreeMap<>());
  }
}
