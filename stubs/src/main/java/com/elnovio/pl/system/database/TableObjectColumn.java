// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.impl.Column;

import gw.entity.IEntityPropertyInfo;

/** A column of a query's table. */
public class TableObjectColumn extends Column {
  private final IEntityPropertyInfo _property;

  TableObjectColumn(TableObject table, IEntityPropertyInfo property) {
    super(table.getQueryTable(), property.getName());
    _property = property;
  }

  public IEntityPropertyInfo getProperty() {
    return _property;
  }
}
