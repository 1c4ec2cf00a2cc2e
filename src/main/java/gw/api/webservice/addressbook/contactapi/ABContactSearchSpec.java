package gw.api.webservice.addressbook.contactapi;

import gw.lang.PublishInGosu;

/**
 * A contact search spec with paging and sorting: the sort columns, the first row, the number of
 * rows, and whether the total is left out or only the count is wanted.
 */
@PublishInGosu
public class ABContactSearchSpec extends ABContactSearchSpecWithoutPaging {
  private ABContactSearchSortColumn[] _sortColumns;
  private int _startRow;
  /**
   * Zero or less makes the converter use the default list page size.
   */
  private int _chunkSize;
  private boolean _excludeTotal;
  /**
   * When true, only the count is returned and no rows are fetched.
   */
  private boolean _getNumResultsOnly;

  public ABContactSearchSortColumn[] getSortColumns() {
    return _sortColumns;
  }

  public void setSortColumns(ABContactSearchSortColumn[] sortColumns) {
    _sortColumns = sortColumns;
  }

  public int getStartRow() {
    return _startRow;
  }

  public void setStartRow(int startRow) {
    _startRow = startRow;
  }

  public int getChunkSize() {
    return _chunkSize;
  }

  public void setChunkSize(int chunkSize) {
    _chunkSize = chunkSize;
  }

  public boolean isExcludeTotal() {
    return _excludeTotal;
  }

  public void setExcludeTotal(boolean excludeTotal) {
    _excludeTotal = excludeTotal;
  }

  public boolean isGetNumResultsOnly() {
    return _getNumResultsOnly;
  }

  public void setGetNumResultsOnly(boolean getNumResultsOnly) {
    _getNumResultsOnly = getNumResultsOnly;
  }
}
