// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.staging;

import com.elnovio.pl.system.database.DataModel;
import com.elnovio.pl.system.database.datamodel.DBOperationResult;
import com.elnovio.pl.system.database.datamodel.LoaderCallbackResults;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;

import gw.entity.IEntityPropertyInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A step the staging table loader runs before it inserts the staged rows; the loader calls
 * runBeforeInsertSelects, which runs the callback's SQL on the load's connection.
 */
public abstract class LoaderCallbackBase {
  private Connection _connection;

  public abstract String getName();

  public abstract String getDescription();

  public void executeBeforeInsertSelects(LoaderIntegrityCheckContainerContext liccc, LoaderCallbackResults results) {
  }

  public void runBeforeInsertSelects(LoaderIntegrityCheckContainerContext liccc, LoaderCallbackResults results) {
    _connection = liccc.getConnection();
    try {
      executeBeforeInsertSelects(liccc, results);
    } finally {
      _connection = null;
    }
  }

  protected DataModel getDataModel() {
    return new DataModel();
  }

  protected String getColumnName(IEntityPropertyInfo property) {
    return property.getColumnName();
  }

  protected DBOperationResult executeUpdate(String sql, String tableName) {
    try (Statement statement = _connection.createStatement()) {
      return new DBOperationResult(tableName, sql, statement.executeUpdate(sql));
    } catch (SQLException e) {
      throw new IllegalStateException("Loader step failed on " + tableName + ": " + sql, e);
    }
  }
}
