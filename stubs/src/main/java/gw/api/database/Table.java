// Stand-in for the host platform's type of this name.
package gw.api.database;

import com.elnovio.pl.system.database.impl.QueryTable;

import gw.entity.ILinkPropertyInfo;

/** A table joined into a query (or the table of a sub-select); its restrictions are ANDed. */
public class Table<T> extends QueryBuilder<T> {
  Table(QueryTable table) {
    super(table, table.getWhere());
  }

  public Table<T> join(ILinkPropertyInfo link) {
    return new Table<>(_table.join(link));
  }
}
