/*
 * Runs a contact search and packs one page of matching contacts, plus an optional total count,
 * into an ABContactSearchResult. executeSearch has the criteria run the query and passes the lazy
 * result to convert. convert sets the sort order, counts, and then reads at most one chunk of rows
 * starting at the requested row. The order is set before any rows are read, so the page is cut
 * from the sorted sequence.
 */
package gw.api.webservice.addressbook.contactapi;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.database.OrderByColumn;
import com.elnovio.pl.system.database.impl.ResultSetChunkingProcessor;

import entity.ABContact;
import entity.ABContactSearchCriteria;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PLConfigParameters;
import gw.lang.PublishInGosu;
import gw.pl.util.ArgCheck;
import gw.pl.util.webservices.GWRemotable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@PublishInGosu
public class ABContactSearchExecutor implements GWRemotable {
  public static ABContactSearchResult executeSearch(ABContactSearchCriteria searchCriteria, ABContactSearchSpec searchSpec) {
    IQueryBeanResult<ABContact> processor = InternalMethods.asABContactSearchCriteriaInternal(searchCriteria).performSearch(false, searchSpec);
    return convert(processor, searchSpec, searchCriteria.isProximitySearch());
  }

  public static ABContactSearchResult convert(IQueryBeanResult<ABContact> processor, ABContactSearchSpec searchSpec) {
    return convert(processor, searchSpec, false);
  }

  public static ABContactSearchResult convert(IQueryBeanResult<ABContact> processor, ABContactSearchSpec searchSpec, boolean isProximitySearch) {
    ABContactSearchResult resultHelper = new ABContactSearchResult();

    // Proximity searches ignore the caller's sort columns, and no orderBy is applied for them.
    if (!isProximitySearch) {
      ABContactSearchSortColumn[] sortColumns = searchSpec.getSortColumns();
      if (sortColumns != null && sortColumns.length > 0) {
        com.elnovio.pl.system.internal.InternalMethods.asIQueryResultInternal(processor).orderBy(convertOrderByColumns(sortColumns));
      }
    }

    // A count-only request returns with results left null and reads no rows.
    if (searchSpec.isGetNumResultsOnly()) {
      resultHelper.setTotalResults(processor.getCount());
      return resultHelper;
    }

    // When the total is excluded, totalResults stays at its default of 0.
    if (!searchSpec.isExcludeTotal()) {
      resultHelper.setTotalResults(processor.getCount());
    }

    int chunkSize = searchSpec.getChunkSize();
    // A chunk size of 0 or -5 falls back to the default list view page size. If that is also not
    // positive, no rows are read and results is an empty array.
    if (chunkSize <= 0) {
      chunkSize = PLConfigParameters.ListViewPageSizeDefault.getValue();
    }

    List<ABContact> result = new ArrayList<>();
    if (chunkSize > 0) {
      // The chunking processor gets the same chunk size as the page, so the result set is read in
      // blocks of that size.
      com.elnovio.pl.system.internal.InternalMethods.asIQueryResultInternal(processor).setChunkingProcessor(new ResultSetChunkingProcessor(chunkSize));
      int startRow = searchSpec.getStartRow();
      Iterator<ABContact> iter = processor.iterator(startRow);
      // For example, with chunkSize 25 and startRow 50, at most the next 25 rows from row 50 are
      // returned, or fewer near the end.
      while (result.size() < chunkSize && iter.hasNext()) {
        result.add(iter.next());
      }
    }

    resultHelper.setResults(result.toArray(new ABContact[result.size()]));
    return resultHelper;
  }

  /**
   * Builds the OrderByColumn list in array order. ArgCheck rejects a null or empty array, but
   * convert only calls this with a non-empty one.
   */
  private static List<OrderByColumn> convertOrderByColumns(ABContactSearchSortColumn[] sortColumns) {
    ArgCheck.nonNull(sortColumns, "sortColumns");
    ArgCheck.satisfiesCriteria(sortColumns.length > 0, "sortColumns array is empty");
    List<OrderByColumn> result = new ArrayList<>();
    for (int i = 0; i < sortColumns.length; i++) {
      ABContactSearchSortColumn sortColumn = sortColumns[i];
      // 0 sorts ascending, 1 sorts descending
      int direction = sortColumn.isAscending() ?
        0 :
        1;
      result.add(new OrderByColumn(sortColumn.getBeanPath(), direction));
    }
    return result;
  }
}
