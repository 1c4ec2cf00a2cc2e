// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import com.elnovio.pl.system.database.Database;
import com.elnovio.pl.system.database.DatabaseConnection;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.datamodel.DBTable;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.processes.BatchProcess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.BatchProcessType;

/**
 * Collects the data distributions to compute (custom SQL requests by table, value groupings,
 * nullable columns, typelists) and computes them on the SQL database.
 */
public class DataDistributionBatchProcess implements BatchProcess {
  protected final DataDistributionSupport _dataDistributionSupport = new DataDistributionSupport();
  private final DataDistRunParms _runParms;
  private Map<String, List<CustomDataDistributionRequest>> _customRequests = new LinkedHashMap<>();
  private Set<RawValueGroupDistRequest> _groupRequests = new LinkedHashSet<>();
  private Set<IColumnPropertyInfo> _nullableColumns = new LinkedHashSet<>();
  private List<ITypeList> _typeLists = new ArrayList<>();

  public DataDistributionBatchProcess(Object[] args) {
    _runParms = new DataDistRunParms(args);
  }

  public BatchProcessType getType() {
    return BatchProcessType.TC_DATADISTRIBUTION;
  }

  public void run() {
    Map<String, List<CustomDataDistributionRequest>> customRequests = new LinkedHashMap<>();
    getApplSpecificDataDists(customRequests, _runParms);
    Set<IColumnPropertyInfo> nullableColumns = new LinkedHashSet<>();
    addNullableColumnDistributions(nullableColumns);
    _customRequests = customRequests;
    _groupRequests = addGenericGroupDistributions();
    _nullableColumns = nullableColumns;
    _typeLists = getApplicationSpecificTypeLists();
    try {
      runQueries(DatabaseConnection.get());
    } catch (SQLException e) {
      throw new IllegalStateException("Data distribution failed", e);
    }
  }

  /** Runs the SQL of every collected request and keeps the rows on the request. */
  public void runQueries(Connection connection) throws SQLException {
    for (List<CustomDataDistributionRequest> requests : _customRequests.values()) {
      for (CustomDataDistributionRequest request : requests) {
        request.setResults(query(connection, request.getSQL()));
      }
    }
    for (RawValueGroupDistRequest request : _groupRequests) {
      request.setResults(query(connection, request.getSQL()));
    }
  }

  private static List<Object[]> query(Connection connection, String sql) throws SQLException {
    List<Object[]> rows = new ArrayList<>();
    try (PreparedStatement statement = connection.prepareStatement(sql); ResultSet resultSet = statement.executeQuery()) {
      int columns = resultSet.getMetaData().getColumnCount();
      while (resultSet.next()) {
        Object[] row = new Object[columns];
        for (int i = 0; i < columns; i++) {
          row[i] = resultSet.getObject(i + 1);
        }
        rows.add(row);
      }
    }
    return rows;
  }

  public Map<String, List<CustomDataDistributionRequest>> getCustomRequests() {
    return _customRequests;
  }

  public Set<RawValueGroupDistRequest> getGroupRequests() {
    return _groupRequests;
  }

  public Set<IColumnPropertyInfo> getNullableColumns() {
    return _nullableColumns;
  }

  public List<ITypeList> getTypeLists() {
    return _typeLists;
  }

  /** Hook: the application adds its own requests to the map (table name to requests). */
  protected void getApplSpecificDataDists(Map aCustomDataDists, DataDistRunParms dataDistRunParms) {
  }

  /** Hook: the nullable columns whose null counts are wanted. */
  protected void addNullableColumnDistributions(Set<IColumnPropertyInfo> columnPropertyInfos) {
  }

  /** Hook: the application's typelists whose use is counted. */
  protected List<ITypeList> getApplicationSpecificTypeLists() {
    return new ArrayList<>();
  }

  /** Hook: the value groupings to count; the application adds to the returned set. */
  protected Set<RawValueGroupDistRequest> addGenericGroupDistributions() {
    return new HashSet<>();
  }

  protected Database getDatabase() {
    return DatabaseDependencies.getDatabase();
  }

  protected String getTableName(IEntityType type) {
    return DBTable.tableName(type);
  }

  protected String getColumnName(IEntityPropertyInfo property) {
    return property.getColumnName();
  }

  protected String getTypeListTableName(ITypeList typeList) {
    return DBTable.typeListTableName(typeList);
  }

  protected String getQualifiedName(String tableName, IEntityPropertyInfo property) {
    return getQualifiedName(tableName, property.getColumnName());
  }

  protected String getQualifiedName(String tableName, String columnName) {
    return tableName + "." + columnName;
  }

  /** SQL condition: the Subtype column holds the type or one of its subtypes. */
  protected String getRestrictionOnAllSubtypesInHierarchy(IEntityType type) {
    StringBuilder ids = new StringBuilder();
    for (IEntityType subtype : type.getAllTypesInHierarchy()) {
      ids.append(ids.length() == 0 ? "" : ", ").append(DBTable.typeKeyID(subtype.getSubtypeTypeKey()));
    }
    return "Subtype IN (" + ids + ")";
  }
}
