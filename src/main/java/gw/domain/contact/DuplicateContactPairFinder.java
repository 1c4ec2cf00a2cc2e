/*
 * Finds duplicate contact pairs by taking the union of two queries over DuplicateContactPair, so
 * that a pair is reported once whichever way round it is stored. One query takes rows whose
 * Contact is below their DuplicateContact. The other takes reversed rows, but skips those whose
 * mirror row also exists. addCriteria applies the same batch date, name prefix and match type
 * filters to both queries before the union.
 */
package gw.domain.contact;

import entity.DuplicateContactPair;

import gw.api.contact.DuplicateContactBatchUtil;
import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;
import java.util.Objects;

import manifold.internal.runtime.Bootstrap;

public class DuplicateContactPairFinder implements IGosuClassObject {
  static {
    Bootstrap.init();
  }

  /**
   * The constructor is package-private, and the finder's queries are reached through static
   * methods.
   */
  DuplicateContactPairFinder() {}

  /**
   * Both helpers resolve the same entity type. They are passed as lazy resolvers, so the type is
   * looked up only when the query needs it.
   */
  private static IType firstPairType() {
    return TypeSystem.getByFullName("entity.DuplicateContactPair", "_default_");
  }

  private static IType secondPairType() {
    return TypeSystem.getByFullName("entity.DuplicateContactPair", "_default_");
  }

  public static IQueryBeanResult<DuplicateContactPair> findDuplicateContactPairs(DuplicateContactSearchCriteria crit) {
    // The last batch run date is fetched once and shared, so both queries filter on the same date.
    Date lastDate = DuplicateContactBatchUtil.findLastBatchRunDate();
    // pairs stored with Contact < DuplicateContact
    Query query1 = GWQueryCoreEnhancement.make(new LazyTypeResolver(DuplicateContactPairFinder::firstPairType),
        TypeSystem.getByFullName("entity.DuplicateContactPair", "_default_"));
    // A row stored as (Contact 5, DuplicateContact 9) matches here; a row (9, 5) can only come
    // through query2.
    GWISimpleQueryBuilderCoreEnhancement.compare(query1, "Contact", Relop.LessThan,
        GWISimpleQueryBuilderCoreEnhancement.getColumnRef(query1, "DuplicateContact"));
    addCriteria(query1, crit, lastDate);
    // pairs stored the other way round, skipping those whose mirrored pair also exists
    Query query2 = GWQueryCoreEnhancement.make(new LazyTypeResolver(DuplicateContactPairFinder::secondPairType),
        TypeSystem.getByFullName("entity.DuplicateContactPair", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(query2, "Contact", Relop.GreaterThan,
        GWISimpleQueryBuilderCoreEnhancement.getColumnRef(query2, "DuplicateContact"));
    // The subselect drops a reversed row (9, 5) when a row (5, 9) also exists, because query1
    // already returns that pair. A lone (9, 5) row still comes through.
    Table table = GWISimpleQueryBuilderCoreEnhancement.subselect(query2, "Contact", InOperation.CompareNotIn,
        (IEntityType) TypeSystem.getByFullName("entity.DuplicateContactPair", "_default_"), "DuplicateContact");
    table.compare(GWISimpleQueryBuilderCoreEnhancement.getColumnRef(table, "Contact"), Relop.Equals,
        GWISimpleQueryBuilderCoreEnhancement.getColumnRef(query2, "DuplicateContact"));
    addCriteria(query2, crit, lastDate);
    // The union merges both filtered queries into one result.
    return query1.union(query2).select();
  }

  static void addCriteria(Query<DuplicateContactPair> query, DuplicateContactSearchCriteria criteria, Date batchRunDate) {
    // When isLastRun is set, the filter uses the batch run date; otherwise it uses the criteria's
    // own search date. Null criteria means no date filter.
    Date searchDate = (criteria != null && criteria.isLastRun())
        ? batchRunDate
        : (criteria == null ? null : criteria.getSearchDate());
    if (searchDate != null) {
      // The join to BatchRun keeps only pairs whose batch run has a LastRunTime at or after
      // searchDate.
      Table batchRunTable = GWIQueryBuilderCoreEnhancement.join(query, "BatchRun");
      GWISimpleQueryBuilderCoreEnhancement.compare(batchRunTable, "LastRunTime", Relop.GreaterThanOrEquals, searchDate);
    }
    String name = criteria == null ? null : criteria.getName();
    if (name != null) {
      Table contactTable = GWIQueryBuilderCoreEnhancement.join(query, "Contact");
      // A name is matched as a prefix of the contact's Keyword.
      GWISimpleQueryBuilderCoreEnhancement.startsWith(contactTable, "Keyword", name, true);
    }
    DuplicateContactSearchCriteria.MatchType matchType = criteria == null ? null : criteria.getMatchType();
    // Match type ALL adds no filter, and EXACT keeps rows where Exact is true. Any other value,
    // including null criteria or a null match type, keeps only rows where Exact is false.
    if (!Objects.equals(matchType, DuplicateContactSearchCriteria.MatchType.ALL)) {
      Boolean exact = Objects.equals(matchType, DuplicateContactSearchCriteria.MatchType.EXACT);
      GWISimpleQueryBuilderCoreEnhancement.compare(query, "Exact", Relop.Equals, exact);
    }
  }

  /**
   * Returns the runtime Gosu type of this instance.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
