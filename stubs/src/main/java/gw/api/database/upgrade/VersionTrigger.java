// Stand-in for the host platform's common base of upgrade version triggers.
package gw.api.database.upgrade;

import java.sql.Connection;

/**
 * A step of a database upgrade, applicable from a version on; run by the upgrade manager on the
 * connection it is given.
 */
public abstract class VersionTrigger {
  private final int _version;
  private Connection _connection;

  protected VersionTrigger(int version) {
    _version = version;
  }

  public int getVersion() {
    return _version;
  }

  public void setConnection(Connection connection) {
    _connection = connection;
  }

  protected Connection getConnection() {
    return _connection;
  }

  public abstract void execute();

  public abstract boolean hasVersionCheck();

  public abstract String getDescription();
}
