/*
 * Reports non-retired ABContacts that have no ABContactTag row. The same SQL is generated twice:
 * once with the staging flag off for the consistency check, and once with it on for the loader
 * integrity check. Both runs wrap the SQL in an SQLCheck filed under ABContact with a fixed,
 * non-localized message.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import entity.ABContact;
import entity.ABContactTag;

import java.util.Arrays;
import java.util.List;

/**
 * Check that all contacts have at least one tag assigned to them.
 */
public class ABContactsHaveTagsDBCheckBuilder extends DBCheckBuilderBase {

  public static final ABContactsHaveTagsDBCheckBuilder INSTANCE = new ABContactsHaveTagsDBCheckBuilder();
  /**
   * Plain English text, used as-is for both the consistency and the loader check.
   */
  private static final String ERROR_MESSAGE = "There are ABContacts with no tags.";

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    boolean staging = false;
    SQLCheck[] sqlChecks = new SQLCheck[] {
      makeSQLCheck(buildContactsWithNoTagsSql(staging))
    };

    buildConsistencyChecks(ccList, Arrays.asList(sqlChecks));
  }

  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {
    // Turning the staging flag on is the only difference from the consistency path; the SQL shape
    // and message are the same.
    boolean staging = true;
    SQLCheck[] sqlChecks = new SQLCheck[] {
      makeSQLCheck(buildContactsWithNoTagsSql(staging))
    };
    buildIntegrityChecks(list, Arrays.asList(sqlChecks));
  }

  private SQLCheck makeSQLCheck(String sql) {
    return new SQLCheck(sql,
            ERROR_MESSAGE,
            false, null, null,
            ABContact.TYPE.get(), null);
  }

  /**
   * Returns contact ids, one row per untagged contact; a contact with two tags is not reported and
   * never appears twice.
   */
  private String buildContactsWithNoTagsSql(boolean staging) {
    SqlBuilder sb = new SqlBuilder(staging);

    sb.append(" select c.").appendId();
    sb.append(" from ").append(ABContact.TYPE.get())
            .append(" c ");
    // Correlated NOT EXISTS: contact 5 is reported only when no tag row has 5 in its ABContact
    // column.
    sb.append(" where not exists ( select 1 ");
    sb.append(" from ").append(ABContactTag.TYPE.get())
            .append(" t ");
    // The subquery closes here, so the retired filter that follows restricts the outer contact
    // alias c, not the tag rows.
    sb.append(" where t.").append(ABContactTag.ABCONTACT_PROP.get())
            .append(" = c.").appendId()
            .append(" ) ");
    // don't include retired ABContacts
    sb.append(" and c.retired = 0");
    return sb.toString();
  }
}
