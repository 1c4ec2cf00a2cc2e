// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel;

import java.util.List;

/** The results a loader callback reports for one step. */
public class LoaderCallbackResults {
  private List _dbOperationResults;

  public List getDBOperationResults() {
    return _dbOperationResults;
  }

  public void setDBOperationResults(List dbOperationResults) {
    _dbOperationResults = dbOperationResults;
  }
}
