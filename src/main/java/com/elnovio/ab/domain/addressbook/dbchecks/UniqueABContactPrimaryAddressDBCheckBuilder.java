/*
 * Reports primary address ids shared by more than one non-retired ABContact. One SQL builder is
 * used twice. It runs against the live table as a localized consistency check, and against the
 * staging table as a loader check tagged LoadErrorType.TC_REFTOEXISTINGREFFEDROW. Both checks are
 * filed under ABContact.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.HandCodedNoMatchConsistencyCheck;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABContact;

import java.util.ArrayList;
import java.util.List;

import typekey.LoadErrorType;

public class UniqueABContactPrimaryAddressDBCheckBuilder extends DBCheckBuilderBase {

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    String abContactTableName = StandardCheckerSQLBuilder.INSTANCE.getTableName(ABContact.TYPE.get());
    String ccString = buildCheckSQL(abContactTableName);
    // A HandCodedNoMatchConsistencyCheck built on the grouped query, with the localized
    // multiple-primary-address message.
    HandCodedNoMatchConsistencyCheck cc = new HandCodedNoMatchConsistencyCheck(
        ccString,
        new DisplayKey("Java.Database.Check.MultPrimaryAddresses").localize(),
        ABContact.TYPE.get(),
        null,
        false,
        null);
    ccList.add(cc);
  }
  
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {
    // Only the table name changes for loading; the query text comes from the same builder.
    String abContactStagingTableName = getStagingTableName(ABContact.TYPE.get());
    String icString = buildCheckSQL(abContactStagingTableName);
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    sqlList.add(new SQLCheck(
        icString,
        new DisplayKey("Java.Database.Check.MultPrimaryAddresses").localize(),
        true, 
        false, 
        null, 
        LoadErrorType.TC_REFTOEXISTINGREFFEDROW,
        ABContact.TYPE.get(), 
        null));
    // A single-item list handed to the inherited integrity-check registration.
    buildIntegrityChecks(list, sqlList);
  }
  
  private String buildCheckSQL(String abContactTableName) {
    StringBuffer sb = new StringBuffer();
    // WHERE runs before grouping, so null ids and retired contacts are never counted. If active
    // contacts 1 and 2 both have primaryaddressid 40, then 40 is returned; if contact 2 is
    // retired, the count is 1 and nothing is returned.
    sb.append("SELECT primaryaddressid ")
        .append("FROM ").append(abContactTableName)
        .append(" WHERE primaryaddressid IS NOT NULL AND retired = 0")
        .append(" GROUP BY primaryaddressid HAVING COUNT(*) > 1");
    return sb.toString();
  }
}
