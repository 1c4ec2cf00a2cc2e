/*
 * Defines two checks over ABContactAddress rows. The first joins contacts to contact-address rows
 * and returns the public id of each row whose address is the primary address of a non-retired
 * contact. The second returns address ids that appear in more than one contact-address row. The
 * consistency path runs both against live table names. The loader path runs the same SQL text
 * against staging table names and tags failures with LoadErrorType.TC_REFTOEXISTINGREFFEDROW.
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
import entity.ABContactAddress;

import java.util.ArrayList;
import java.util.List;

import typekey.LoadErrorType;

public class UniqueABContactAddressPrimaryAddressDBCheckBuilder extends DBCheckBuilderBase {

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // Both table names are resolved first because the contact-address query joins the two tables.
    String abContactTableName = StandardCheckerSQLBuilder.INSTANCE.getTableName(ABContact.TYPE.get());
    String abContactAddressTableName = StandardCheckerSQLBuilder.INSTANCE.getTableName(ABContactAddress.TYPE.get());
    HandCodedNoMatchConsistencyCheck cc = new HandCodedNoMatchConsistencyCheck(
        buildCoACheckString(abContactTableName, abContactAddressTableName),
        new DisplayKey("Java.Database.Check.MultContactAddressPrimaryAddress").localize(),
        ABContactAddress.TYPE.get(), 
        null,
        false,
        null);
    ccList.add(cc);
    // Reuses the variable for the second check; the first is already in ccList, so reassigning
    // does not remove it.
    cc = new HandCodedNoMatchConsistencyCheck(
        buildCADuplicateString(abContactAddressTableName), 
        new DisplayKey("Java.Database.Check.MultContactAddressAddress").localize(),
        ABContactAddress.TYPE.get(), 
        null,
        false, 
        null);
    ccList.add(cc);
  }
  
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable,
      List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {
    // Staging table names feed the same SQL builders, so a change to a query affects both paths.
    String contactStagingTableName = getStagingTableName(ABContact.TYPE.get());
    String contactAddressStagingTableName = getStagingTableName(ABContactAddress.TYPE.get());
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    // These use the same SQL against the staging tables.
    sqlList.add(new SQLCheck(
        buildCoACheckString(contactStagingTableName, contactAddressStagingTableName), 
        new DisplayKey("Java.Database.Check.MultContactAddressPrimaryAddress").localize(),
        true, 
        false, 
        null, 
        LoadErrorType.TC_REFTOEXISTINGREFFEDROW,
        ABContactAddress.TYPE.get(), 
        null));
    sqlList.add(new SQLCheck(
        buildCADuplicateString(contactAddressStagingTableName), 
        new DisplayKey("Java.Database.Check.MultContactAddressAddress").localize(),
        true, 
        false, 
        null, 
        LoadErrorType.TC_REFTOEXISTINGREFFEDROW,
        ABContactAddress.TYPE.get(), 
        null));
    // Both checks are registered together, in the same order as in the consistency path.
    buildIntegrityChecks(list, sqlList);
  }
  
  private String buildCoACheckString(String contactTableName, String contactAddressTableName) {
    StringBuffer sb = new StringBuffer();
    // Comma join filtered in WHERE. If active contact 3 has primaryaddressid 40 and a
    // contact-address row has addressid 40, that row's publicid is returned; retired contacts are
    // excluded.
    sb.append("SELECT coa.publicid ")
        .append("FROM ").append(contactTableName).append(" cc, ").append(contactAddressTableName).append(" coa ")
        .append("WHERE coa.addressid = cc.primaryaddressid AND cc.retired = 0");
    return sb.toString();
  }
  
  private String buildCADuplicateString(String contactAddressTableName) {
    StringBuffer sb = new StringBuffer();
      // No retired filter is applied. Address 40 in two rows is returned once, and under standard
      // SQL grouping, rows with a null addressid also form a single group.
      sb.append("SELECT addressid ")
          .append("FROM ").append(contactAddressTableName)
          .append(" GROUP BY addressid HAVING COUNT(*) > 1");
    return sb.toString();  
  }
}
