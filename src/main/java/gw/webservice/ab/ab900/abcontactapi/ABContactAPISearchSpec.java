/*
 * Holds the nullable settings of a contact search sent through the web service and converts them
 * into the platform's ABContactSearchSpec. toSearchSpec turns null numbers and flags into 0 or
 * false. It passes the subtype filter, tag matcher and locale through as given, reads wide search
 * from configuration, and converts the sort columns in order through ABContactAPISearchSortColumn.
 */
package gw.webservice.ab.ab900.abcontactapi;

import gw.api.system.ABConfigParameters;
import gw.api.system.BooleanParameterKey;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSortColumn;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpec;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;

import manifold.internal.runtime.Bootstrap;

import typekey.LocaleType;

public final class ABContactAPISearchSpec implements IGosuClassObject {
  public Integer                        StartRow;              // Optional. Defaults to zero.
  public Integer                        ChunkSize;             // Optional. Defaults to zero.
  public Boolean                        ExcludeTotal;          // Optional. Defaults to false.
  public Boolean                        GetNumResultsOnly;     // Optional. Defaults to false.
  public ABContactAPISearchSortColumn[] SortColumns;           // Optional.
  public ABContactAPISubtypeFilter      SubtypeFilter;         // Optional
  public ABContactAPITagMatcher         TagMatcher;            // Optional
  public Boolean                        IncludePendingCreates; // Optional. Defaults to false.
  public LocaleType                     LocaleCode;

  static {
    Bootstrap.init();
  }

  /**
   * This method converts this to an ABContactSearchSpec.
   */
  public ABContactSearchSpec toSearchSpec() {
    ABContactSearchSpec searchSpec = new ABContactSearchSpec();
    searchSpec.setStartRow(this.StartRow == null ? 0 : this.StartRow.intValue());
    // Unlike the document search spec, a null ChunkSize becomes 0 here, with no fallback to a
    // configured page size.
    searchSpec.setChunkSize(this.ChunkSize == null ? 0 : this.ChunkSize.intValue());
    searchSpec.setExcludeTotal(this.ExcludeTotal == null ? false : this.ExcludeTotal.booleanValue());
    searchSpec.setGetNumResultsOnly(this.GetNumResultsOnly == null ? false : this.GetNumResultsOnly.booleanValue());
    // Both helpers implement the platform filter and matcher interfaces, so they are passed on as
    // they are, and null stays null.
    searchSpec.setSubtypeFilter(this.SubtypeFilter);
    searchSpec.setTagMatcher(this.TagMatcher);
    // The caller cannot set wide search; it comes from the DuplicateContactsWideSearch parameter,
    // and false is used when the key or its value is null.
    BooleanParameterKey key = ABConfigParameters.DuplicateContactsWideSearch;
    Boolean wideSearch = key == null ? null : key.getValue();
    searchSpec.setWideSearch(wideSearch == null ? false : wideSearch.booleanValue());
    searchSpec.setIncludePendingCreates(this.IncludePendingCreates == null ? false : this.IncludePendingCreates.booleanValue());
    // LocaleCode has no default and is copied even when null.
    searchSpec.setLocale(this.LocaleCode);
    // This block of code converts to ABContactSearchSortColumn.
    ArrayList<ABContactSearchSortColumn> listOfSortColumns = new ArrayList<>();
    if (this.SortColumns != null) {
      // Each element must be non-null, since it is dereferenced without a check; a null array
      // gives an empty sort column array.
      for (ABContactAPISearchSortColumn sc : this.SortColumns) {
        listOfSortColumns.add(sc.toABContactSearchSortColumn());
      }
    }
    searchSpec.setSortColumns(listOfSortColumns.toArray(new ABContactSearchSortColumn[0]));
    return searchSpec;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
