// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.checker;

import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import gw.api.database.ConsistencyCheck;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;

import java.util.List;

/**
 * Builds database checks: consistency checks over the entity tables, and loader integrity checks
 * over the staging tables that a load fills.
 */
public abstract class DBCheckBuilderBase {
  public abstract void buildConsistencyChecks(ConsistencyCheckList ccList);

  public abstract void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc);

  protected void buildConsistencyChecks(ConsistencyCheckList ccList, List<SQLCheck> sqlChecks) {
    for (SQLCheck check : sqlChecks) {
      ccList.add(new ConsistencyCheck(check.getSQL(), List.of(), check.getMessage(), check.getEntityType()));
    }
  }

  protected void buildIntegrityChecks(List<LoaderSQLIntegrityCheck> list, List<SQLCheck> sqlChecks) {
    for (SQLCheck check : sqlChecks) {
      list.add(new LoaderSQLIntegrityCheck(check.getSQL(), List.of(), check.getMessage(), check.getEntityType(), check.getLoadErrorType()));
    }
  }

  protected String getColumnName(IEntityPropertyInfo property) {
    return property.getColumnName();
  }

  protected String getStagingTableName(IEntityType type) {
    return new DBTable(type).getStagingTable().getName();
  }

  /** Writes check SQL: entity types as their tables (or staging tables), properties as columns, typekeys as their IDs. */
  protected static class SqlBuilder {
    private final boolean _staging;
    private final StringBuilder _sql = new StringBuilder();

    public SqlBuilder(boolean staging) {
      _staging = staging;
    }

    public SqlBuilder append(String sql) {
      _sql.append(sql);
      return this;
    }

    public SqlBuilder append(IEntityType type) {
      DBTable table = new DBTable(type);
      return append(_staging ? table.getStagingTable().getName() : table.getName());
    }

    public SqlBuilder append(IEntityPropertyInfo property) {
      return append(property.getColumnName());
    }

    public SqlBuilder append(TypeKey typeKey) {
      return append(String.valueOf(DBTable.typeKeyID(typeKey)));
    }

    public SqlBuilder appendId() {
      return append("ID");
    }

    public String toString() {
      return _sql.toString();
    }
  }
}
