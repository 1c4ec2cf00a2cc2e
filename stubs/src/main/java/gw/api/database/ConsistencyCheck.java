// Stand-in for the host platform's type of this name.
package gw.api.database;

import gw.entity.IEntityType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A database check: a SQL query (values as parameters) whose rows are the violations; the first
 * column of each row identifies the offending row, reported against the entity type.
 */
public class ConsistencyCheck {
  private final String _sql;
  private final List<Object> _params;
  private final String _description;
  private final IEntityType _type;

  public ConsistencyCheck(String sql, List<Object> params, String description, IEntityType type) {
    _sql = sql;
    _params = params;
    _description = description;
    _type = type;
  }

  public String getDescription() {
    return _description;
  }

  public IEntityType getEntityType() {
    return _type;
  }

  /** Runs the query and returns the first column of each row found. */
  public List<Object> run(Connection connection) {
    try (PreparedStatement statement = connection.prepareStatement(_sql)) {
      for (int i = 0; i < _params.size(); i++) {
        statement.setObject(i + 1, _params.get(i));
      }
      List<Object> found = new ArrayList<>();
      try (ResultSet resultSet = statement.executeQuery()) {
        while (resultSet.next()) {
          found.add(resultSet.getObject(1));
        }
      }
      return found;
    } catch (SQLException e) {
      throw new IllegalStateException(_description + ": " + _sql + ": " + e.getMessage(), e);
    }
  }
}
