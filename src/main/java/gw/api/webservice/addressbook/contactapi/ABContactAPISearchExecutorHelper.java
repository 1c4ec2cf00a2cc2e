/*
 * Runs an AddressBook contact search for remote callers and packs one page of hits, plus an
 * optional total, into an ABContactAPISearchResultHelper. executeSearch turns the spec's subtype
 * codes into entity types for a ContactSubtypeSecurityFilter, runs the criteria's search, and
 * hands the result to convert. convert applies sort columns, optionally counts, then reads at most
 * one chunk of rows from the start row. The order matters: sorting and the chunking processor are
 * set on the query result before it is counted or iterated.
 */
package gw.api.webservice.addressbook.contactapi;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.database.OrderByColumn;
import com.elnovio.pl.system.database.impl.ResultSetChunkingProcessor;
import com.elnovio.pl.system.filters.ContactSubtypeSecurityFilter;

import entity.ABContact;
import entity.ABContactSearchCriteria;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PLConfigParameters;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.lang.reflect.TypeSystem;
import gw.pl.util.ArgCheck;
import gw.pl.util.webservices.GWRemotable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
@PublishInGosu
public final class ABContactAPISearchExecutorHelper implements GWRemotable {

  /**
   * Throws whatever the search throws. The proximity flag is taken from the criteria and passed to
   * convert so it can skip caller sorting.
   */
  public static ABContactAPISearchResultHelper executeSearch(
          ABContactSearchCriteria searchCriteria,
          ABContactAPISearchSpec searchSpec) throws Exception {

    ContactSubtypeSecurityFilter remoteContactSubtypeFilter = null;
    // With no subtype filter in the spec, null is passed to performSearch.
    if (searchSpec.getSubtypeFilter() != null) {
      IEntityType[] excludedSubtypes = transformContactSubtypeStringArrayToEITArray(searchSpec.getSubtypeFilter().getSubtypes());
      remoteContactSubtypeFilter = new ContactSubtypeSecurityFilter(excludedSubtypes);
    }

    IQueryBeanResult<ABContact> processor = InternalMethods.asABContactSearchCriteriaInternal(searchCriteria).performSearch(false, remoteContactSubtypeFilter);
    return convert(processor, searchSpec, searchCriteria.isProximitySearch());
  }

  public static ABContactAPISearchResultHelper convert(
          IQueryBeanResult<ABContact> processor,
          ABContactAPISearchSpec searchSpec) {
    // For callers without a proximity search, this always sorts by the spec's columns when any are
    // given.
    return convert(processor, searchSpec, false);
  }

  public static ABContactAPISearchResultHelper convert(
      IQueryBeanResult<ABContact> processor,
      ABContactAPISearchSpec searchSpec, boolean isProximitySearch) {

    ABContactAPISearchResultHelper resultHelper =
        new ABContactAPISearchResultHelper();

    // For proximity searches, the spec's sort columns are ignored entirely.
    if (!isProximitySearch) {
      ABContactSearchSortColumn[] sortColumns = searchSpec.getSortColumns();
      if (sortColumns != null && sortColumns.length > 0) {
        com.elnovio.pl.system.internal.InternalMethods.asIQueryResultInternal(processor)
            .orderBy(convertOrderByColumns(sortColumns));
      }
    }

    // Count-only requests return before setResults, so results stays null and only totalResults is
    // filled.
    if (searchSpec.isGetNumResultsOnly()) {
      resultHelper.setTotalResults(processor.getCount());
      return resultHelper;
    }

    // When the total is excluded, totalResults keeps the int default of 0, which looks the same as
    // a true count of zero.
    if (!searchSpec.isExcludeTotal()) {
      resultHelper.setTotalResults(processor.getCount());
    }

    int chunkSize = searchSpec.getChunkSize();
    // Zero or a negative chunk size falls back to the configured list-view page size.
    if (chunkSize <= 0) {
      chunkSize = PLConfigParameters.ListViewPageSizeDefault.getValue();
    }

    List<ABContact> result = new ArrayList<ABContact>();
    // If the configured size is also 0 or less, no rows are read and an empty array is returned.
    if (chunkSize > 0) {
      com.elnovio.pl.system.internal.InternalMethods.asIQueryResultInternal(processor).setChunkingProcessor(
          new ResultSetChunkingProcessor(chunkSize));

      int startRow = searchSpec.getStartRow();
      Iterator<ABContact> iter = processor.iterator(startRow);

      // With a start row of 40 and a chunk size of 20, at most 20 contacts are read from the
      // iterator opened at row 40. Fewer come back if the rows run out.
      while (result.size() < chunkSize && iter.hasNext()) {
        result.add(iter.next());
      }
    }

    resultHelper.setResults(result.toArray(new ABContact[result.size()]));
    
    return resultHelper;
  }

  /**
   * Keeps the callers' column order, so the first entry is the primary sort key. Null or empty
   * input fails the ArgCheck calls.
   */
  private static List<OrderByColumn> convertOrderByColumns(ABContactSearchSortColumn[] sortColumns) {
    ArgCheck.nonNull(sortColumns, "sortColumns");
    ArgCheck.satisfiesCriteria(sortColumns.length > 0, "sortColumns array is empty");

    List<OrderByColumn> result = new ArrayList<OrderByColumn>();
    for (int i = 0; i < sortColumns.length; i++) {
      ABContactSearchSortColumn sortColumn = sortColumns[i];
      // 0 = ascending, 1 = descending
      int direction = sortColumn.isAscending() ? 0 : 1;
      result.add(new OrderByColumn(sortColumn.getBeanPath(), direction));
    }
    
    return result;
  }

  /**
   * The output array has one entry per input code, in the same order, each looked up by the name
   * "entity." plus the typekey code.
   */
  private static IEntityType[] transformContactSubtypeStringArrayToEITArray(typekey.ABContact[] contactSubtype) {
    IEntityType[] contactSubtypesEIT = new IEntityType[contactSubtype.length];

    for (int i = 0; i < contactSubtype.length; i++) {
      contactSubtypesEIT[i] = (IEntityType) TypeSystem.getByFullName("entity." + contactSubtype[i].getCode());
    }
    return contactSubtypesEIT;
  }

}
