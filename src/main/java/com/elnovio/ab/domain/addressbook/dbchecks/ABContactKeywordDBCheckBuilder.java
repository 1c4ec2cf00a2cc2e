/*
 * Adds two consistency checks over the ABContact table and no loader checks. One query selects
 * contacts where both the generic Name column and the ABPerson LastName column are filled. The
 * other selects contacts whose Keyword column, or its linguistic denorm column, disagrees with
 * whichever of those two name columns is set. Both queries return offending contact ids and are
 * wrapped as HandCodedNoMatchConsistencyCheck with localized messages. Column names come from the
 * inherited getColumnName, and table names come from StandardCheckerSQLBuilder.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.HandCodedNoMatchConsistencyCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABContact;

import gw.api.database.ConsistencyCheck;
import gw.entity.IColumnPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.List;

public class ABContactKeywordDBCheckBuilder extends DBCheckBuilderBase {

  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> lvc, LoaderIntegrityCheckContainerContext lvcc) {
  }

  /**
   * Both checks share the standard builder, so they read the live ABContact table, never a staging
   * one.
   */
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;
    ccList.add(createSingleNameSetCheck(builder));
    ccList.add(createConsistentKeywordCheck(builder));
  }

  /**
   * A contact is reported when Name and LastName are both non-null: Name 'Acme' with LastName null
   * passes, and Name 'Acme' with LastName 'Smith' is reported.
   */
  private ConsistencyCheck createSingleNameSetCheck(CheckerSQLBuilder builder) {
    // The set of ids where both a name and a last name are set
    String sql = "SELECT " + getColumnName(ABContact.ID_PROP.get())
            + " FROM " + builder.getTableName(ABContact.TYPE.get())
            + " WHERE " + getColumnName(ABContact.NAME_PROP.get()) + " IS NOT NULL"
            + " AND " + getColumnName(getLastNameProp()) + " IS NOT NULL";
    return new HandCodedNoMatchConsistencyCheck(sql,
                  new DisplayKey("Java.Database.Check.SingleNameSetErrorMessage").localize(),
                  ABContact.TYPE.get(), null, false, null);
  }

  /**
   * ORs the same mismatch test for Name and for LastName, so a contact fails if either set name
   * field disagrees with its keyword.
   */
  private HandCodedNoMatchConsistencyCheck createConsistentKeywordCheck(CheckerSQLBuilder builder) {
    // The set of ids where the keyword (and denormName) is inconsistent with
    // one of the generic name fields
    String sql = "SELECT " + getColumnName(ABContact.ID_PROP.get())
            + " FROM " + builder.getTableName(ABContact.TYPE.get())
            + " WHERE (" + doesNotMatch(ABContact.NAME_PROP.get()) + ")"
            + " OR (" + doesNotMatch(getLastNameProp()) + ")";
    return new HandCodedNoMatchConsistencyCheck(sql,
                  new DisplayKey("Java.Database.Check.ConsistentKeywordErrorMessage").localize(),
                  ABContact.TYPE.get(), null, false, null);
  }

  /**
   * The predicate is false whenever the name is null, so that field is skipped. The explicit
   * "keyword IS NULL" is needed because "name <> keyword" is unknown, not true, when keyword is
   * null. Example: Name 'Smith' with Keyword 'Smyth' is reported, and so is Name 'Smith' with a
   * null Keyword.
   */
  private String doesNotMatch(IColumnPropertyInfo name) {
    // The keyword
    final IColumnPropertyInfo keyword = ABContact.KEYWORD_PROP.get();

    // If the name is not null and either the keyword is null
    // or the keyword does not match the name or the denormed
    // keyword does not match the denormed name ...
    return getColumnName(name) + " IS NOT NULL AND ("
           + getColumnName(name) + " <> " + getColumnName(keyword)
           + " OR " + getColumnName(keyword) + " IS NULL"
           + " OR " + getColumnName(InternalMethods.asIColumnPropInfoInternal(name).getLinguisticDenormColumn())
              + " <> " + getColumnName(InternalMethods.asIColumnPropInfoInternal(keyword).getLinguisticDenormColumn())
           + " OR " + getColumnName(InternalMethods.asIColumnPropInfoInternal(keyword).getLinguisticDenormColumn()) + " IS NULL"
           + ")";
  }

  /**
   * LastName belongs to the ABPerson subtype, so it is looked up at run time by type name and
   * property name, then cast to a column property for getColumnName and the denorm lookup.
   */
  private IColumnPropertyInfo getLastNameProp() {
    IType personType = TypeSystem.getByFullName("entity.ABPerson");
    return (IColumnPropertyInfo) personType.getTypeInfo().getProperty("LastName");
  }
}
