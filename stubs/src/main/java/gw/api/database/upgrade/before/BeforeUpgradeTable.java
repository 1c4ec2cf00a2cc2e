// Stand-in for the host platform's SQL builders of upgrade triggers, on a JDBC connection.
package gw.api.database.upgrade.before;

import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.pl.persistence.core.Key;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/** A table of the database being upgraded; its builders write SQL with the values as parameters. */
class BeforeUpgradeTable implements IBeforeUpgradeTable {
  private final Connection _connection;
  private final String _name;

  BeforeUpgradeTable(Connection connection, String name) {
    if (connection == null) {
      throw new IllegalStateException("The upgrade trigger has no database connection");
    }
    _connection = connection;
    _name = DBTable.tableName(name);
  }

  public String getName() {
    return _name;
  }

  public boolean exists() {
    List<Object> params = new ArrayList<>();
    params.add(_name.toUpperCase(Locale.ROOT));
    return !read("SELECT 1 FROM INFORMATION_SCHEMA.TABLES WHERE UPPER(TABLE_NAME) = ?", params).isEmpty();
  }

  public void create() {
    update(entityTable().getCreateSQL(), new ArrayList<>(), false);
  }

  public IBeforeUpgradeColumn getColumn(String column) {
    return new Column(column);
  }

  public IBeforeUpgradeSelectBuilder query() {
    return new Select();
  }

  public IBeforeUpgradeInsertBuilder insert() {
    return new Insert();
  }

  public IBeforeUpgradeInsertSelectBuilder insertSelect(IBeforeUpgradeTable source) {
    return new InsertSelect((BeforeUpgradeTable) source);
  }

  public IBeforeUpgradeUpdateBuilder update() {
    return new Update();
  }

  private DBTable entityTable() {
    DBTable table = DBTable.forName(_name);
    if (table == null) {
      throw new IllegalArgumentException("No entity has the table " + _name);
    }
    return table;
  }

  /** SQL for a value: a column, a function, or a parameter. */
  static String value(Object value, List<Object> params) {
    if (value instanceof Column) {
      return ((Column) value).getName();
    }
    if (value instanceof BeforeUpgradeDBFunction) {
      return ((BeforeUpgradeDBFunction) value).toSQL(params);
    }
    params.add(value instanceof Key ? ((Key) value).getValue() : value);
    return "?";
  }

  private List<Object[]> read(String sql, List<Object> params) {
    try (PreparedStatement statement = prepare(sql, params); ResultSet resultSet = statement.executeQuery()) {
      List<Object[]> rows = new ArrayList<>();
      int columns = resultSet.getMetaData().getColumnCount();
      while (resultSet.next()) {
        Object[] row = new Object[columns];
        for (int i = 0; i < columns; i++) {
          row[i] = resultSet.getObject(i + 1);
        }
        rows.add(row);
      }
      return rows;
    } catch (SQLException e) {
      throw new IllegalStateException(sql + ": " + e.getMessage(), e);
    }
  }

  private int update(String sql, List<Object> params, boolean logSQL) {
    if (logSQL) {
      PLLoggerCategory.SERVER_DATABASE_UPGRADE.info(sql + " " + params);
    }
    try (PreparedStatement statement = prepare(sql, params)) {
      return statement.executeUpdate();
    } catch (SQLException e) {
      throw new IllegalStateException(sql + ": " + e.getMessage(), e);
    }
  }

  private PreparedStatement prepare(String sql, List<Object> params) throws SQLException {
    PreparedStatement statement = _connection.prepareStatement(sql);
    for (int i = 0; i < params.size(); i++) {
      statement.setObject(i + 1, params.get(i));
    }
    return statement;
  }

  /** The ID for new rows when the statement does not map one: after the highest in the table. */
  private String nextIdSQL() {
    return "(SELECT COALESCE(MAX(ID), 0) FROM " + _name + ")";
  }

  private class Column implements IBeforeUpgradeColumn {
    private final String _column;

    Column(String column) {
      _column = column;
    }

    public String getName() {
      return _column;
    }

    public void create() {
      String definition = entityTable().getColumnDefinitions().get(_column.toUpperCase(Locale.ROOT));
      if (definition == null) {
        throw new IllegalArgumentException(_name + " declares no column " + _column);
      }
      update("ALTER TABLE " + _name + " ADD COLUMN IF NOT EXISTS " + _column + " " + definition, new ArrayList<>(), true);
    }
  }

  /** Conditions joined by AND, or by OR in an or group. */
  private static class Where implements IBeforeUpgradeRestriction {
    private final String _connector;
    private final List<Function<List<Object>, String>> _conditions = new ArrayList<>();

    Where(String connector) {
      _connector = connector;
    }

    public void compare(String column, Relop relop, Object value) {
      _conditions.add(params -> {
        if (value == null && (relop == Relop.Equals || relop == Relop.NotEquals)) {
          return column + (relop == Relop.Equals ? " IS NULL" : " IS NOT NULL");
        }
        return column + " " + operator(relop) + " " + value(value, params);
      });
    }

    void add(Function<List<Object>, String> condition) {
      _conditions.add(condition);
    }

    boolean isEmpty() {
      return _conditions.isEmpty();
    }

    String toSQL(List<Object> params) {
      StringBuilder sql = new StringBuilder();
      for (Function<List<Object>, String> condition : _conditions) {
        sql.append(sql.length() == 0 ? "" : _connector).append('(').append(condition.apply(params)).append(')');
      }
      return sql.toString();
    }

    String whereSQL(List<Object> params) {
      return isEmpty() ? "" : " WHERE " + toSQL(params);
    }

    private static String operator(Relop relop) {
      if (relop == Relop.Equals) {
        return "=";
      } else if (relop == Relop.NotEquals) {
        return "<>";
      } else if (relop == Relop.GreaterThan) {
        return ">";
      } else if (relop == Relop.GreaterThanOrEquals) {
        return ">=";
      } else if (relop == Relop.LessThan) {
        return "<";
      }
      throw new IllegalArgumentException("Unsupported comparison " + relop);
    }
  }

  private class Select extends Where implements IBeforeUpgradeSelectBuilder {
    Select() {
      super(" AND ");
    }

    String selectSQL(String columns, List<Object> params) {
      return "SELECT " + columns + " FROM " + _name + whereSQL(params);
    }

    public boolean rowFound() {
      List<Object> params = new ArrayList<>();
      return !BeforeUpgradeTable.this.read(selectSQL("1", params), params).isEmpty();
    }

    public List<Object[]> read(Object[] columns) {
      StringBuilder names = new StringBuilder();
      for (Object column : columns) {
        names.append(names.length() == 0 ? "" : ", ").append(column instanceof Column ? ((Column) column).getName() : column);
      }
      List<Object> params = new ArrayList<>();
      return BeforeUpgradeTable.this.read(selectSQL(names.toString(), params), params);
    }
  }

  private class Insert implements IBeforeUpgradeInsertBuilder {
    private final Map<String, Object> _values = new LinkedHashMap<>();
    private boolean _logSQL;

    public IBeforeUpgradeInsertBuilder mapColumn(IBeforeUpgradeColumn column, Object value) {
      return mapColumn(column.getName(), value);
    }

    public IBeforeUpgradeInsertBuilder mapColumn(String column, Object value) {
      _values.put(column, value);
      return this;
    }

    public IBeforeUpgradeInsertBuilder withLogSQL(boolean logSQL) {
      _logSQL = logSQL;
      return this;
    }

    public int execute() {
      List<Object> params = new ArrayList<>();
      StringBuilder columns = new StringBuilder();
      StringBuilder values = new StringBuilder();
      if (!containsIgnoreCase(_values, "ID")) {
        columns.append("ID");
        values.append(nextIdSQL()).append(" + 1");
      }
      for (Map.Entry<String, Object> entry : _values.entrySet()) {
        columns.append(columns.length() == 0 ? "" : ", ").append(entry.getKey());
        values.append(values.length() == 0 ? "" : ", ").append(value(entry.getValue(), params));
      }
      return update("INSERT INTO " + _name + " (" + columns + ") VALUES (" + values + ")", params, _logSQL);
    }
  }

  private class InsertSelect implements IBeforeUpgradeInsertSelectBuilder, IBeforeUpgradeQueryableTable {
    private final BeforeUpgradeTable _source;
    private final Map<String, Object> _values = new LinkedHashMap<>();
    private final Where _where = new Where(" AND ");
    private boolean _logSQL;

    InsertSelect(BeforeUpgradeTable source) {
      _source = source;
    }

    /**
     * The flag is ignored in this stub and adds nothing to the SQL, whereas the platform's builder
     * uses it to add an insert hint on databases that support one.
     */
    public IBeforeUpgradeInsertSelectBuilder withInsertHint(boolean insertHint) {
      return this;
    }

    /**
     * The flag is ignored in this stub and the statement runs as usual, whereas the platform's
     * builder uses it to ask for parallel DML on databases that support it.
     */
    public IBeforeUpgradeInsertSelectBuilder withParallelDml(boolean parallelDml) {
      return this;
    }

    public IBeforeUpgradeInsertSelectBuilder withLogSQL(boolean logSQL) {
      _logSQL = logSQL;
      return this;
    }

    public IBeforeUpgradeInsertSelectBuilder mapColumn(String column, Object value) {
      _values.put(column, value);
      return this;
    }

    public IBeforeUpgradeQueryableTable getSourceQueryableTable() {
      return this;
    }

    public IBeforeUpgradeRestriction getSourceRestriction() {
      return _where;
    }

    public IBeforeUpgradeColumn getColumnRef(String column) {
      return _source.new Column(column);
    }

    public void or(IBeforeUpgradeBooleanExpression expression) {
      Where group = new Where(" OR ");
      expression.execute(group);
      if (!group.isEmpty()) {
        _where.add(group::toSQL);
      }
    }

    public int execute() {
      List<Object> params = new ArrayList<>();
      StringBuilder columns = new StringBuilder();
      StringBuilder values = new StringBuilder();
      if (!containsIgnoreCase(_values, "ID")) {
        columns.append("ID");
        values.append(nextIdSQL()).append(" + ROWNUM()");
      }
      for (Map.Entry<String, Object> entry : _values.entrySet()) {
        columns.append(columns.length() == 0 ? "" : ", ").append(entry.getKey());
        values.append(values.length() == 0 ? "" : ", ").append(value(entry.getValue(), params));
      }
      String sql = "INSERT INTO " + _name + " (" + columns + ") SELECT " + values + " FROM " + _source.getName() + _where.whereSQL(params);
      return update(sql, params, _logSQL);
    }
  }

  private class Update extends Where implements IBeforeUpgradeUpdateBuilder {
    private final Map<String, Object> _values = new LinkedHashMap<>();
    private boolean _logSQL;

    Update() {
      super(" AND ");
    }

    public IBeforeUpgradeUpdateBuilder set(String column, Object value) {
      _values.put(column, value);
      return this;
    }

    public IBeforeUpgradeUpdateBuilder subselect(String column, InOperation operation, IBeforeUpgradeSelectBuilder query, String queryColumn) {
      String in = operation == InOperation.CompareIn ? " IN " : " NOT IN ";
      add(params -> column + in + "(" + ((Select) query).selectSQL(queryColumn, params) + ")");
      return this;
    }

    public IBeforeUpgradeUpdateBuilder withLogSQL(boolean logSQL) {
      _logSQL = logSQL;
      return this;
    }

    public int execute() {
      List<Object> params = new ArrayList<>();
      StringBuilder sets = new StringBuilder();
      for (Map.Entry<String, Object> entry : _values.entrySet()) {
        sets.append(sets.length() == 0 ? "" : ", ").append(entry.getKey()).append(" = ").append(value(entry.getValue(), params));
      }
      return update("UPDATE " + _name + " SET " + sets + whereSQL(params), params, _logSQL);
    }
  }

  private static boolean containsIgnoreCase(Map<String, Object> values, String column) {
    for (String key : values.keySet()) {
      if (key.equalsIgnoreCase(column)) {
        return true;
      }
    }
    return false;
  }
}
