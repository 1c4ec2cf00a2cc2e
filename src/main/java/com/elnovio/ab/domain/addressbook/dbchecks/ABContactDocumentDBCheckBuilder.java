/*
 * Builds one database consistency check that reports non-retired Document rows that no
 * ABContactDocumentLink row points at. buildConsistencyChecks generates the SQL with the staging
 * flag off, wraps it in an SQLCheck with a localized message, and hands the list to the inherited
 * buildConsistencyChecks. The loader-integrity hook adds nothing, so staged data gets no version
 * of this check.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABContactDocumentLink;
import entity.Document;

import java.util.Arrays;
import java.util.List;

/**
 * Add consistency check sql for {@link entity.ABContactDocumentLink}.
 */
public class ABContactDocumentDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * Single shared instance; the class keeps no per-instance state, so callers can reuse it.
   */
  public static final ABContactDocumentDBCheckBuilder INSTANCE = new ABContactDocumentDBCheckBuilder();

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // Passed to SqlBuilder as its staging flag; this builder never passes true because it defines
    // no loader check.
    boolean staging = false;
    SQLCheck[] sqlChecks = new SQLCheck[] {
      makeSQLCheck(buildDocumentsWithNoABContactDocumentLink(staging))
    };

    buildConsistencyChecks(ccList, Arrays.asList(sqlChecks));
  }

  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {
    // no loader checks
  }

  private SQLCheck makeSQLCheck(String sql) {
    return new SQLCheck(sql,
            new DisplayKey("Java.Database.Check.DocumentsWithNoABContactsAssociated").localize(),
            false, null, null,
            ABContactDocumentLink.TYPE.get(), null);
  }

  /**
   * Selects the id of each orphaned document, so a result row names the Document, while the check
   * itself is filed under ABContactDocumentLink in makeSQLCheck.
   */
  private String buildDocumentsWithNoABContactDocumentLink(boolean staging) {
    SqlBuilder sb = new SqlBuilder(staging);
    sb.append("select d.").appendId();
    sb.append(" from ").append(Document.TYPE.get())
            .append(" d ");
    // Correlated NOT EXISTS: document 7 is reported only if no link row has 7 in its document
    // column, and it appears once however the links are laid out.
    sb.append(" where not exists ( select 1 ");
    sb.append(" from ").append(ABContactDocumentLink.TYPE.get())
            .append(" l ");
    sb.append(" where l.").append(ABContactDocumentLink.DOCUMENT_PROP.get()).append(" = d.").appendId();
    // The subquery is closed before the retired filter, so "retired = 0" applies to the outer
    // document alias d rather than to the link rows.
    sb.append(")");
    // don't include retired documents
    sb.append(" and d.retired = 0");
    return sb.toString();
  }
}
