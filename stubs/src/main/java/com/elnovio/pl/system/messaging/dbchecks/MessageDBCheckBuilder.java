// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.messaging.dbchecks;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import entity.Message;

import gw.api.database.ConsistencyCheck;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.List;

/**
 * Checks messages against their primary object (the link the application names): a message whose
 * primary object is missing is reported against that object (a retired one is still there: a
 * removed contact's messages point at it).
 */
public abstract class MessageDBCheckBuilder extends DBCheckBuilderBase {
  protected abstract IEntityPropertyInfo getPrimaryObjectColumn();

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    IEntityPropertyInfo column = getPrimaryObjectColumn();
    IEntityType primaryType = (IEntityType) column.getFeatureType();
    SqlBuilder sb = new SqlBuilder(false);
    sb.append("select m.").append(column).append(" from ").append(Message.TYPE.get()).append(" m ");
    sb.append(" where m.").append(column).append(" is not null and not exists ( select 1 from ").append(primaryType)
        .append(" o where o.").appendId().append(" = m.").append(column).append(" )");
    ccList.add(new ConsistencyCheck(sb.toString(), List.of(), "There are messages whose primary object is missing", primaryType));
  }

  /** Messages are not loaded, so a load has nothing to check. */
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {
  }
}
