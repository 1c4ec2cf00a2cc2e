// Stand-in for the host platform's type of this name.
package gw.api.database;

/** A SQL expression used as a value. */
public class DBFunction {
  private final String _sql;

  private DBFunction(String sql) {
    _sql = sql;
  }

  public static DBFunction Expr(String sql) {
    return new DBFunction(sql);
  }

  public String getSql() {
    return _sql;
  }

  public String toString() {
    return _sql;
  }
}
