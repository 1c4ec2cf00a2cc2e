// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.impl.QueryTable;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

/** A table of a query: its restriction, and the tables joined to it. */
public class TableObject {
  private final QueryTable _table;
  private final IEntityType _type;

  public TableObject(QueryTable table) {
    this(table, table.getType());
  }

  private TableObject(QueryTable table, IEntityType type) {
    _table = table;
    _type = type;
  }

  public IEntityType getEntityType() {
    return _type;
  }

  public QueryTable getQueryTable() {
    return _table;
  }

  public Restriction getRestriction() {
    return new Restriction(this, _table.getWhere());
  }

  /** The table the link points at (or, for a link of another entity, the rows pointing back). */
  public TableObject join(ILinkPropertyInfo link) {
    return new TableObject(_table.join(link));
  }

  public TableObjectColumn getColumn(IEntityPropertyInfo property) {
    return new TableObjectColumn(this, property);
  }

  /** The same table seen as one of its subtypes, to restrict on that subtype's properties. */
  public TableObject cast(IEntityType subtype) {
    return new TableObject(_table, subtype);
  }
}
