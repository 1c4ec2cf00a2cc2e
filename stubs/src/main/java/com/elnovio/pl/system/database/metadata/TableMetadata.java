// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.metadata;

import gw.datatype.DataTypes;
import gw.datatype.IDataType;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IPropertyInfo;

/** Where an entity property is stored: its column name and data type. */
public class TableMetadata {
  private TableMetadata() {
  }

  public static String getColumnName(IEntityPropertyInfo property) {
    return property.getColumnName();
  }

  public static ColumnMetadata getColumnMetadata(IPropertyInfo property) {
    return new ColumnMetadata((IEntityPropertyInfo) property);
  }

  /** The column of one property. */
  public static class ColumnMetadata {
    private final IEntityPropertyInfo _property;

    ColumnMetadata(IEntityPropertyInfo property) {
      _property = property;
    }

    public String getColumnName() {
      return _property.getColumnName();
    }

    public IDataType getDataType() {
      return DataTypes.get(_property);
    }
  }
}
