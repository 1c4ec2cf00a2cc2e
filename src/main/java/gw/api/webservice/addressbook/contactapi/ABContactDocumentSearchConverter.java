/*
 * Converts a document query result into one page of Documents plus an optional total, following
 * the same steps as the contact search converter. It sorts first, then counts, then reads one
 * chunk from the start row. There is no proximity case here, so any sort columns in the spec are
 * always applied.
 */
package gw.api.webservice.addressbook.contactapi;

import com.elnovio.pl.system.database.OrderByColumn;
import com.elnovio.pl.system.database.impl.ResultSetChunkingProcessor;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Document;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PLConfigParameters;
import gw.lang.PublishInGosu;
import gw.pl.util.ArgCheck;
import gw.pl.util.webservices.GWRemotable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@PublishInGosu
public class ABContactDocumentSearchConverter implements GWRemotable {

  public static ABContactDocumentSearchResult convert(
          IQueryBeanResult<Document> processor,
          ABContactDocumentSearchSpec searchSpec) {

    ABContactDocumentSearchResult resultHelper =
        new ABContactDocumentSearchResult();

    ABContactSearchSortColumn[] sortColumns = searchSpec.getSortColumns();
    if (sortColumns != null && sortColumns.length > 0) {
      InternalMethods.asIQueryResultInternal(processor).orderBy(convertOrderByColumns(sortColumns));
    }

    // Count-only returns before setResults, so the result's document array stays null.
    if (searchSpec.isGetNumResultsOnly()) {
      resultHelper.setTotalResults(processor.getCount());
      return resultHelper;
    }

    // When the total is excluded, the Integer total stays null rather than 0, so callers can tell
    // it was not computed.
    if (!searchSpec.isExcludeTotal()) {
      resultHelper.setTotalResults(processor.getCount());
    }

    int chunkSize = searchSpec.getChunkSize();
    // A chunk size of zero or less falls back to the configured page size. If that is also 0 or
    // less, an empty array is returned.
    if (chunkSize <= 0) {
      chunkSize = PLConfigParameters.ListViewPageSizeDefault.getValue();
    }

    List<Document> result = new ArrayList<Document>();
    if (chunkSize > 0) {
      InternalMethods.asIQueryResultInternal(processor).setChunkingProcessor(
          new ResultSetChunkingProcessor(chunkSize));

      int startRow = searchSpec.getStartRow();
      Iterator<Document> iter = processor.iterator(startRow);

      // With a chunk size of 25 and only 10 rows left after the start row, the loop ends early and
      // 10 documents are returned.
      while (result.size() < chunkSize && iter.hasNext()) {
        result.add(iter.next());
      }
    }

    resultHelper.setResults(result.toArray(new Document[result.size()]));

    return resultHelper;
  }

  /**
   * Output order follows the input order. Direction is coded 0 for ascending and 1 for descending.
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
}
