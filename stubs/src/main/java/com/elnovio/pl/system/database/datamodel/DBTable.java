// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.entity.EntityPropertyImpl;
import gw.internal.entity.EntityTypeImpl;
import gw.lang.reflect.TypeSystem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SQL table of a root entity. Names used by the SQL jobs: an entity's table is "ab_" and the
 * root entity's name in lower case; a typelist's table is "abtl_" and its name in lower case,
 * with columns ID and Typecode; a typekey column holds the typekey's ID, its 1-based position in
 * its typelist.
 */
public class DBTable {
  private final IEntityType _type;

  public DBTable(IEntityType type) {
    _type = type.getRootType();
  }

  public String getName() {
    return tableName(_type);
  }

  public IEntityType getType() {
    return _type;
  }

  /** The staging table that the loader fills before rows are inserted into this table. */
  public DBStagingTable getStagingTable() {
    return new DBStagingTable("abst_" + _type.getRelativeName().toLowerCase(Locale.ROOT));
  }

  /** The table of the root entity with this table name (see tableName(String)), or null. */
  public static DBTable forName(String name) {
    String tableName = tableName(name);
    for (IEntityType type : EntityTypeImpl.getAllEntityTypes()) {
      if (type.getRootType() == type && tableName(type).equals(tableName)) {
        return new DBTable(type);
      }
    }
    return null;
  }

  /** SQL definition of each column (link, typekey or plain column) of the entity and its subtypes. */
  public Map<String, String> getColumnDefinitions() {
    Map<String, String> columns = new LinkedHashMap<>();
    columns.put("ID", "BIGINT PRIMARY KEY");
    if (_type.getSubtypeTypeKey() != null) {
      columns.put("SUBTYPE", "INT");
    }
    for (IEntityType type : _type.getAllTypesInHierarchy()) {
      for (IEntityPropertyInfo property : type.getEntityPropertyList()) {
        EntityPropertyImpl impl = EntityPropertyImpl.of(property);
        if (!impl.isArray()) {
          columns.putIfAbsent(impl.getColumnName().toUpperCase(Locale.ROOT), sqlType(impl));
        }
      }
    }
    return columns;
  }

  public String getCreateSQL() {
    StringBuilder sql = new StringBuilder("CREATE TABLE ").append(getName()).append(" (");
    String separator = "";
    for (Map.Entry<String, String> column : getColumnDefinitions().entrySet()) {
      sql.append(separator).append(column.getKey()).append(' ').append(column.getValue());
      separator = ", ";
    }
    return sql.append(')').toString();
  }

  private static String sqlType(EntityPropertyImpl property) {
    if (property.isLink()) {
      return "BIGINT";
    }
    if (property.isTypekey() || TypeKey.class.isAssignableFrom(property.getValueClass())) {
      return "INT";
    }
    Class<?> type = property.getValueClass();
    if (type == Integer.class) {
      return "INT";
    } else if (type == Long.class || type == gw.pl.persistence.core.Key.class) {
      return "BIGINT";
    } else if (type == Boolean.class) {
      return "BOOLEAN";
    } else if (Date.class.isAssignableFrom(type)) {
      return "TIMESTAMP";
    } else if (type == BigDecimal.class || type == Double.class) {
      return "DECIMAL(30, 10)";
    }
    return "VARCHAR";
  }

  public static String tableName(IEntityType type) {
    return tableName(type.getRootType().getRelativeName());
  }

  /** "ab_" and the name in lower case; a name that already starts with "ab_" keeps it once. */
  public static String tableName(String name) {
    String lower = name.toLowerCase(Locale.ROOT);
    return lower.startsWith("ab_") ? lower : "ab_" + lower;
  }

  public static String typeListTableName(ITypeList typeList) {
    return "abtl_" + typeList.getRelativeName().toLowerCase(Locale.ROOT);
  }

  public static int typeKeyID(TypeKey key) {
    return typeKeyID((ITypeList) key.getIntrinsicType(), key.getCode());
  }

  /** The ID of the code in the typelist, or null when the typelist has no such code. */
  public static Integer typeKeyID(String typeListName, String code) {
    ITypeList typeList = (ITypeList) TypeSystem.getByFullName("typekey." + typeListName);
    return typeList == null ? null : typeKeyID(typeList, code);
  }

  private static Integer typeKeyID(ITypeList typeList, String code) {
    int index = 1;
    for (TypeKey key : typeList.getTypeKeys(true)) {
      if (key.getCode().equals(code)) {
        return index;
      }
      index++;
    }
    return null;
  }
}
