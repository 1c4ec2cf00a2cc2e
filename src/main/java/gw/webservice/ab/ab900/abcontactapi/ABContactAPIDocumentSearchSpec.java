/*
 * Holds the nullable paging and sort settings for a contact document search sent through the web
 * service, and turns them into the platform's ABContactDocumentSearchSpec. toSearchSpec puts a
 * default in place of each null and converts each sort column through
 * ABContactAPISearchSortColumn, keeping their order.
 */
package gw.webservice.ab.ab900.abcontactapi;

import gw.api.system.IntegerParameterKey;
import gw.api.system.PLConfigParameters;
import gw.api.webservice.addressbook.contactapi.ABContactDocumentSearchSpec;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSortColumn;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;

import manifold.internal.runtime.Bootstrap;

public final class ABContactAPIDocumentSearchSpec implements IGosuClassObject {
  public Integer StartRow;              // Optional. Defaults to zero.
  public Integer ChunkSize;             // Optional. Defaults to PCF List View Page Size Default
  public Boolean ExcludeTotal;          // Optional. Defaults to false.
  public Boolean GetNumResultsOnly;     // Optional. Defaults to false.
  public ABContactAPISearchSortColumn[] SortColumns;  // Optional.

  static {
    Bootstrap.init();
  }

  /**
   * This method converts this to an ABContactDocumentSearchSpec.
   */
  public ABContactDocumentSearchSpec toSearchSpec() {
    ABContactDocumentSearchSpec searchSpec = new ABContactDocumentSearchSpec();
    searchSpec.setStartRow(this.StartRow == null ? 0 : this.StartRow.intValue());
    Integer chunkSize;
    // Only a missing ChunkSize falls back to the configured list view page size, and if that
    // parameter also yields null the chunk size becomes 0. For example, ChunkSize null with the
    // parameter at 25 gives 25, while ChunkSize 10 gives 10 whatever the parameter is.
    if (this.ChunkSize == null) {
      IntegerParameterKey key = PLConfigParameters.ListViewPageSizeDefault;
      chunkSize = key == null ? null : key.getValue();
    } else {
      chunkSize = this.ChunkSize;
    }
    searchSpec.setChunkSize(chunkSize == null ? 0 : chunkSize.intValue());
    searchSpec.setExcludeTotal(this.ExcludeTotal == null ? false : this.ExcludeTotal.booleanValue());
    searchSpec.setGetNumResultsOnly(this.GetNumResultsOnly == null ? false : this.GetNumResultsOnly.booleanValue());

    // This block of code converts to ABContactSearchSortColumn.
    ArrayList<ABContactSearchSortColumn> listOfSortColumns = new ArrayList<>();
    if (this.SortColumns != null) {
      // Each element must be non-null, since it is dereferenced without a check.
      for (ABContactAPISearchSortColumn sc : this.SortColumns) {
        listOfSortColumns.add(sc.toABContactSearchSortColumn());
      }
    }
    // A null SortColumns yields an empty array, never null.
    searchSpec.setSortColumns(listOfSortColumns.toArray(new ABContactSearchSortColumn[0]));
    return searchSpec;
  }

  /**
   * Gosu runtime type lookup required by IGosuClassObject.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
