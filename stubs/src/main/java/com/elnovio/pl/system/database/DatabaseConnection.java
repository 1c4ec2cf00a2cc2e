// Stand-in for the host platform's connection to its SQL database.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.datamodel.DBTable;

import entity.SpecialistService;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.entity.Database;
import gw.internal.entity.EntityPropertyImpl;
import gw.internal.entity.EntityTypeImpl;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * An in-memory SQL database whose tables follow the entity declarations: per root entity its
 * table and its staging table (DBTable), per typelist its table (ID, Typecode, Name). It holds the
 * committed rows: links as the target's ID, typekeys as their IDs, XDenorm columns as X in lower
 * case. Opened on first use with the rows committed so far; emptied when the database is cleared.
 */
public class DatabaseConnection {
  private static Connection _connection;

  static {
    Database.get().addListener(new Database.RowListener() {
      public void rowWritten(IEntityType rootType, long id, Map<String, Object> row) {
        if (_connection != null) {
          write(rootType, row);
        }
      }

      public void rowDeleted(IEntityType rootType, long id) {
        if (_connection != null) {
          execute("DELETE FROM " + DBTable.tableName(rootType) + " WHERE ID = ?", List.of(id));
        }
      }

      public void cleared() {
        close();
      }
    });
  }

  private DatabaseConnection() {
  }

  public static synchronized Connection get() {
    if (_connection == null) {
      try {
        _connection = DriverManager.getConnection("jdbc:h2:mem:");
      } catch (SQLException e) {
        throw new IllegalStateException("Cannot open the SQL database", e);
      }
      Set<ITypeList> typeLists = new LinkedHashSet<>();
      for (IEntityType type : EntityTypeImpl.getAllEntityTypes()) {
        if (type.getRootType() == type) {
          DBTable table = new DBTable(type);
          execute(table.getCreateSQL(), List.of());
          execute(table.getCreateSQL().replaceFirst(table.getName(), table.getStagingTable().getName()), List.of());
          if (type.getSubtypeTypeKey() != null) {
            typeLists.add((ITypeList) type.getSubtypeTypeKey().getIntrinsicType());
          }
        }
        for (IEntityPropertyInfo property : type.getEntityPropertyList()) {
          if (TypeKey.class.isAssignableFrom(EntityPropertyImpl.of(property).getValueClass())) {
            typeLists.add((ITypeList) TypeSystem.get(EntityPropertyImpl.of(property).getValueClass()));
          }
        }
      }
      for (ITypeList typeList : typeLists) {
        String name = DBTable.typeListTableName(typeList);
        execute("CREATE TABLE " + name + " (ID INT PRIMARY KEY, Typecode VARCHAR, Name VARCHAR)", List.of());
        for (TypeKey key : typeList.getTypeKeys(true)) {
          execute("INSERT INTO " + name + " VALUES (?, ?, ?)", List.of(DBTable.typeKeyID(key), key.getCode(), key.getDisplayName()));
        }
      }
      // The host's table of specialist service parents: each service that is another's parent, once.
      execute("CREATE VIEW ab_spclstsvcparent AS SELECT MIN(ID) AS OwnerID, ParentID AS ForeignEntityID FROM "
          + DBTable.tableName(SpecialistService.TYPE.get()) + " WHERE ParentID IS NOT NULL AND Retired = 0 GROUP BY ParentID", List.of());
      for (IEntityType type : EntityTypeImpl.getAllEntityTypes()) {
        if (type.getRootType() == type) {
          for (Map<String, Object> row : Database.get().rows(type)) {
            write(type, row);
          }
        }
      }
    }
    return _connection;
  }

  /**
   * Reads the tables back into the program's rows after SQL (a database upgrade) changed them: a
   * column whose stored value differs takes the SQL value, a row gone from its table is dropped. A
   * table the SQL removed is left as the program holds it.
   */
  public static synchronized void reload() {
    for (IEntityType type : EntityTypeImpl.getAllEntityTypes()) {
      String table = DBTable.tableName(type);
      try {
        if (type.getRootType() != type || !get().getMetaData().getTables(null, null, table.toUpperCase(Locale.ROOT), null).next()) {
          continue;
        }
        Set<Key> kept = new HashSet<>();
        try (PreparedStatement statement = get().prepareStatement("SELECT * FROM " + table); ResultSet rows = statement.executeQuery()) {
          Set<String> columns = new HashSet<>();
          for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
            columns.add(rows.getMetaData().getColumnName(i));
          }
          while (rows.next()) {
            IEntityType subtype = type;
            for (IEntityType candidate : type.getAllTypesInHierarchy()) {
              if (columns.contains("SUBTYPE") && candidate.getSubtypeTypeKey() != null
                  && Objects.equals(rows.getObject("SUBTYPE"), DBTable.typeKeyID(candidate.getSubtypeTypeKey()))) {
                subtype = candidate;
              }
            }
            Key key = new Key(subtype, rows.getLong("ID"));
            kept.add(key);
            Map<String, Object> row = Database.get().read(key);
            boolean changed = row == null || !subtype.getRelativeName().equals(row.get(Database.SUBTYPE));
            row = row == null ? new HashMap<>(Map.of("ID", key)) : row;
            row.put(Database.SUBTYPE, subtype.getRelativeName());
            for (IEntityType owner : type.getAllTypesInHierarchy()) {
              for (IEntityPropertyInfo property : owner.getEntityPropertyList()) {
                EntityPropertyImpl impl = EntityPropertyImpl.of(property);
                String column = impl.getColumnName().toUpperCase(Locale.ROOT);
                boolean stored = !impl.isArray() && columns.contains(column) && !column.equals("ID") && !column.equals("SUBTYPE");
                Object value = stored ? rows.getObject(column) : null;
                if (stored && !Objects.equals(value, sqlValue(row.get(property.getName())))) {
                  row.put(property.getName(), value == null ? null : javaValue(impl, value));
                  changed = true;
                }
              }
            }
            if (changed) {
              Database.get().write(key, row);
            }
          }
        }
        for (Map<String, Object> row : Database.get().rows(type)) {
          if (!kept.contains(row.get("ID"))) {
            Database.get().delete((Key) row.get("ID"));
          }
        }
      } catch (SQLException e) {
        throw new IllegalStateException("Cannot read " + table + ": " + e.getMessage(), e);
      }
    }
  }

  /** The program's value of a column read from SQL. */
  private static Object javaValue(EntityPropertyImpl property, Object value) {
    Class<?> type = property.getValueClass();
    if (property.isLink()) {
      return new Key(property.getFeatureType_Entity(), ((Number) value).longValue());
    } else if (TypeKey.class.isAssignableFrom(type)) {
      return ((ITypeList) TypeSystem.get(type)).getTypeKeys(true).get(((Number) value).intValue() - 1);
    }
    return value;
  }

  private static synchronized void close() {
    if (_connection != null) {
      try {
        _connection.close();
      } catch (SQLException e) {
        throw new IllegalStateException(e);
      }
      _connection = null;
    }
  }

  /** Inserts or replaces the row, converting each declared column's value. */
  private static void write(IEntityType rootType, Map<String, Object> row) {
    DBTable table = new DBTable(rootType);
    Map<String, String> columns = table.getColumnDefinitions();
    List<String> names = new ArrayList<>();
    List<Object> values = new ArrayList<>();
    for (IEntityType type : rootType.getAllTypesInHierarchy()) {
      for (IEntityPropertyInfo property : type.getEntityPropertyList()) {
        String column = EntityPropertyImpl.of(property).getColumnName().toUpperCase(Locale.ROOT);
        if (columns.containsKey(column) && !names.contains(column) && !column.equals("SUBTYPE")) {
          Object value = row.get(property.getName());
          if (value == null && property.getName().endsWith("Denorm")) {
            Object source = row.get(property.getName().substring(0, property.getName().length() - 6));
            value = source instanceof String ? ((String) source).toLowerCase(Locale.ROOT) : null;
          }
          names.add(column);
          values.add(sqlValue(value));
        }
      }
    }
    IEntityType subtype = (IEntityType) TypeSystem.getByFullName("entity." + row.get(Database.SUBTYPE));
    if (columns.containsKey("SUBTYPE")) {
      names.add("SUBTYPE");
      values.add(subtype == null || subtype.getSubtypeTypeKey() == null ? null : DBTable.typeKeyID(subtype.getSubtypeTypeKey()));
    }
    execute("MERGE INTO " + table.getName() + " (" + String.join(", ", names) + ") KEY (ID) VALUES ("
        + "?, ".repeat(names.size() - 1) + "?)", values);
  }

  private static Object sqlValue(Object value) {
    if (value instanceof Key) {
      return ((Key) value).getValue();
    } else if (value instanceof TypeKey) {
      return DBTable.typeKeyID((TypeKey) value);
    } else if (value instanceof java.util.Date) {
      return new Timestamp(((java.util.Date) value).getTime());
    } else if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String) {
      return value;
    }
    return value.toString();
  }

  private static void execute(String sql, List<Object> params) {
    try (PreparedStatement statement = _connection.prepareStatement(sql)) {
      for (int i = 0; i < params.size(); i++) {
        statement.setObject(i + 1, params.get(i));
      }
      statement.executeUpdate();
    } catch (SQLException e) {
      throw new IllegalStateException(sql + ": " + e.getMessage(), e);
    }
  }
}
