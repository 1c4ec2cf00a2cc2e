// Stand-in for the host platform's type of this name.
package gw.api.database;

import com.elnovio.pl.system.database.impl.Column;
import com.elnovio.pl.system.database.impl.QueryTable;

/** A column of a query's table, to compare with a value or with another column. */
public class ColumnRef extends Column {
  ColumnRef(QueryTable table, String property) {
    super(table, property);
  }
}
