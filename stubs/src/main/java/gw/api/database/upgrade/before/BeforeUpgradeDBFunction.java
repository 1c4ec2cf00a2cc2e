// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

import java.util.List;

/** A SQL function of columns and constants, used as a value in an upgrade statement. */
public class BeforeUpgradeDBFunction {
  private final String _name;
  private final Object[] _args;

  private BeforeUpgradeDBFunction(String name, Object[] args) {
    _name = name;
    _args = args.clone();
  }

  /** The arguments joined as text, e.g. a column and a suffix. */
  public static BeforeUpgradeDBFunction Concatenate(Object[] args) {
    return new BeforeUpgradeDBFunction("CONCAT", args);
  }

  String toSQL(List<Object> params) {
    StringBuilder sql = new StringBuilder(_name).append('(');
    for (int i = 0; i < _args.length; i++) {
      sql.append(i == 0 ? "" : ", ").append(BeforeUpgradeTable.value(_args[i], params));
    }
    return sql.append(')').toString();
  }
}
