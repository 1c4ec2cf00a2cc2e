// Stand-in for the host platform's type of this name.
package gw.api.database;

import com.elnovio.pl.system.database.TableObject;

import java.util.Arrays;

/** A hint for the database about how to run a query; the in-memory engine records it only. */
public class QueryHints {
  private final String _description;

  private QueryHints(String description) {
    _description = description;
  }

  public static QueryHints createSQLServerQueryTableIndexHint(TableObject table, String[] columns, boolean[] ascending) {
    return new QueryHints("index on " + table.getEntityType().getRelativeName() + Arrays.toString(columns) + Arrays.toString(ascending));
  }

  public String toString() {
    return _description;
  }
}
