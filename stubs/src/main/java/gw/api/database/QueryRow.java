// Stand-in for the host platform's type of this name.
package gw.api.database;

import java.util.List;

/** One row of selected column values. */
public class QueryRow {
  private final List<Object> _values;

  public QueryRow(List<Object> values) {
    _values = values;
  }

  public Object getColumn(int index) {
    return _values.get(index);
  }
}
