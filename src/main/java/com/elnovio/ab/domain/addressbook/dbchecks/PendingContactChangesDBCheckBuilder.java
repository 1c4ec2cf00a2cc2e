/*
 * Adds three checks on PendingContactChange rows inner-joined to their ABContact. They catch a
 * pending create whose contact is already approved, a pending create on a retired contact, and a
 * pending update on a retired contact. Each query selects pending-change ids, so every check is
 * filed under PendingContactChange. The consistency path builds the SQL with the staging flag off
 * and the loader path with it on, pairing the same messages in the same order.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import entity.ABContact;
import entity.PendingContactChange;

import java.util.Arrays;
import java.util.List;

import typekey.ContactCreationApprovalStatus;

public class PendingContactChangesDBCheckBuilder extends DBCheckBuilderBase {

  public static final PendingContactChangesDBCheckBuilder INSTANCE = new PendingContactChangesDBCheckBuilder();

  /**
   * Public, non-localized message constants, matched one-to-one with the three SQL builders below.
   */
  public static final String NoPendingCreateForApprovedContacts = "There are approved contacts with pending creates";
  public static final String NoPendingCreateForRetiredContacts  = "There are retired contacts with pending creates";
  public static final String NoPendingUpdatesForRetiredContacts = "There are retired contacts with pending updates";

  @Override
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // Position pairs each SQL with its message; reordering one side without the other would
    // mislabel the failures.
    SQLCheck[] sqlChecks = new SQLCheck[]{
      makeSQLCheck(buildSQL_PendingContactCreateForApprovedContact(false), NoPendingCreateForApprovedContacts),
      makeSQLCheck(buildSQL_PendingContactCreateForRetiredContact(false), NoPendingCreateForRetiredContacts),
      makeSQLCheck(buildSQL_PendingContactUpdateForRetiredContact(false), NoPendingUpdatesForRetiredContacts)
    };
    buildConsistencyChecks(ccList, Arrays.asList(sqlChecks));
  }

  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list,
          LoaderIntegrityCheckContainerContext lvcc) {
    // Mirrors the consistency list entry for entry; only the staging flag changes to true.
    SQLCheck[] sqlChecks = new SQLCheck[]{
      makeSQLCheck(buildSQL_PendingContactCreateForApprovedContact(true), NoPendingCreateForApprovedContacts),
      makeSQLCheck(buildSQL_PendingContactCreateForRetiredContact(true), NoPendingCreateForRetiredContacts),
      makeSQLCheck(buildSQL_PendingContactUpdateForRetiredContact(true), NoPendingUpdatesForRetiredContacts)
    };
    buildIntegrityChecks(list, Arrays.asList(sqlChecks));
  }

  /**
   * All three checks share the entity type and flag values; only the SQL and the message vary.
   */
  private SQLCheck makeSQLCheck(String sql, String error) {
    return new SQLCheck(sql,
            error,
            false, null, null,
            PendingContactChange.TYPE.get(), null);
  }
  
  /**
   * Finds pending contact creates whose contact has already been approved.
   */
  private String buildSQL_PendingContactCreateForApprovedContact(boolean staging) {
    // The staging flag decides which tables the builder emits; the query text is otherwise the
    // same on both paths.
    SqlBuilder sb = new SqlBuilder(staging);
    // select id from pendingcontactchange p inner join ABContact c on p.ABContactID = c.id where c.createstatus = approved and p.Subtype = Create
    sb.append("select p.").appendId();
    sb.append(" from ").append(PendingContactChange.TYPE.get()).append(" p ");
    // The inner join drops pending changes whose contact row is missing, so those rows are never
    // reported by this check.
    sb.append(" inner join ").append(ABContact.TYPE.get()).append(" c ");
    sb.append(" on p.").append(PendingContactChange.ABCONTACT_PROP.get()).append(" = c.").appendId();
    sb.append(" where c.").append(ABContact.CREATESTATUS_PROP.get())
            .append(" = ").append(ContactCreationApprovalStatus.TC_APPROVED);
    // Restricting to the create subtype means a pending update on an approved contact is not
    // reported here.
    sb.append(" and p.").append(PendingContactChange.SUBTYPE_PROP.get())
            .append(" = ").append(typekey.PendingContactChange.TC_PENDINGCONTACTCREATE);
    return sb.toString();
  }  
  
  /**
   * Differs from the approved-contact query only in its contact filter: retired instead of
   * approved create status.
   */
  private String buildSQL_PendingContactCreateForRetiredContact(boolean staging) {
    SqlBuilder sb = new SqlBuilder(staging);
    // select id from pendingcontactchange p inner join ABContact c on p.ABContactID = c.id where c.retired != 0 and p.Subtype = Create
    sb.append("select p.").appendId();
    sb.append(" from ").append(PendingContactChange.TYPE.get()).append(" p ");
    sb.append(" inner join ").append(ABContact.TYPE.get()).append(" c ");
    sb.append(" on p.").append(PendingContactChange.ABCONTACT_PROP.get()).append(" = c.").appendId();
    // Any non-zero retired value counts as retired, the opposite of the "retired = 0" test that
    // other checks use for active rows.
    sb.append(" where c.").append(ABContact.RETIRED_DYNPROP.getColumnName()).append(" != 0");    
    sb.append(" and p.").append(PendingContactChange.SUBTYPE_PROP.get())
            .append(" = ").append(typekey.PendingContactChange.TC_PENDINGCONTACTCREATE);
    return sb.toString();
  }

  /**
   * Identical to the retired-create query except that the subtype filter selects pending updates.
   */
  private String buildSQL_PendingContactUpdateForRetiredContact(boolean staging) {
    SqlBuilder sb = new SqlBuilder(staging);
    // select id from pendingcontactchange p inner join ABContact c on p.ABContactID = c.id where c.retired != 0 and p.Subtype = PendingContactUpdate
    sb.append("select p.").appendId();
    sb.append(" from ").append(PendingContactChange.TYPE.get()).append(" p ");
    sb.append(" inner join ").append(ABContact.TYPE.get()).append(" c ");
    sb.append(" on p.").append(PendingContactChange.ABCONTACT_PROP.get()).append(" = c.").appendId();
    sb.append(" where c.").append(ABContact.RETIRED_DYNPROP.getColumnName()).append(" != 0");
    sb.append(" and p.").append(PendingContactChange.SUBTYPE_PROP.get())
            .append(" = ").append(typekey.PendingContactChange.TC_PENDINGCONTACTUPDATE);
    return sb.toString();
  }

}
