/*
 * Carries the paging, sorting, counting and filtering options of a deprecated remote contact
 * search, and can copy them into a new ABContactSearchSpec. The converter reads sort columns,
 * start row, chunk size and the two count flags. Fields are only stored and returned; no setter
 * checks its value.
 */
package gw.api.webservice.addressbook.contactapi;

import gw.api.system.ABConfigParameters;
import gw.lang.PublishInGosu;
import gw.pl.util.webservices.GWRemotable;

import typekey.LocaleType;

@Deprecated
@PublishInGosu
public final class ABContactAPISearchSpec implements GWRemotable {

  private ABContactSearchSortColumn[] _sortColumns;
  private int _startRow;
  private int _chunkSize;
  private boolean _excludeTotal;
  private boolean _getNumResultsOnly;
  private boolean _wideSearch;
  private ABContactSubtypeFilter _subtypeFilter;
  private ABContactTagMatcher _tagMatcher;
  private LocaleType _locale;

  /**
   * Only the wide-search flag gets a non-default start value, read from configuration. The start
   * row and chunk size begin at 0, which the converter treats as the configured page size. The
   * other flags begin false and the objects begin null.
   */
  public ABContactAPISearchSpec() {
    _wideSearch = ABConfigParameters.DuplicateContactsWideSearch.getValue();
  }

  /**
   * Copies all nine fields one for one into a fresh spec. Nothing is validated or defaulted during
   * the copy.
   */
  public ABContactSearchSpec toABContactSearchSpec() {
    ABContactSearchSpec searchSpec = new ABContactSearchSpec();
    searchSpec.setSortColumns(_sortColumns);
    searchSpec.setStartRow(_startRow);
    searchSpec.setChunkSize(_chunkSize);
    searchSpec.setExcludeTotal(_excludeTotal);
    searchSpec.setGetNumResultsOnly(_getNumResultsOnly);
    searchSpec.setWideSearch(_wideSearch);
    searchSpec.setSubtypeFilter(_subtypeFilter);
    searchSpec.setTagMatcher(_tagMatcher);
    searchSpec.setLocale(_locale);

    return searchSpec;
  }

  public boolean isGetNumResultsOnly() {
    return _getNumResultsOnly;
  }

  public void setGetNumResultsOnly(boolean getNumResultsOnly) {
    _getNumResultsOnly = getNumResultsOnly;
  }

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

  public boolean isWideSearch() {
    return _wideSearch;
  }

  public void setWideSearch(boolean wideSearch) {
    _wideSearch = wideSearch;
  }

  public ABContactSubtypeFilter getSubtypeFilter() {
    return _subtypeFilter;
  }

  public void setSubtypeFilter(ABContactSubtypeFilter subtypeFilter) {
    this._subtypeFilter = subtypeFilter;
  }

  public ABContactTagMatcher getTagMatcher() {
    return _tagMatcher;
  }

  public void setTagMatcher(ABContactTagMatcher tagMatcher) {
    this._tagMatcher = tagMatcher;
  }

  public LocaleType getLocale() {
    return _locale;
  }

  public void setLocale(LocaleType locale) {
    this._locale = locale;
  }
}
