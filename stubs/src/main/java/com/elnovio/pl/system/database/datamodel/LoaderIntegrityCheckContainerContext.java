// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel;

import java.sql.Connection;

/** The loader's context for one load: the connection its steps run on. */
public class LoaderIntegrityCheckContainerContext {
  private final Connection _connection;

  public LoaderIntegrityCheckContainerContext(Connection connection) {
    _connection = connection;
  }

  public Connection getConnection() {
    return _connection;
  }
}
