/*
 * Holds one page of Documents and a total kept as an Integer, so the total stays null when the
 * converter skips counting.
 */
package gw.api.webservice.addressbook.contactapi;

import entity.Document;

import gw.lang.PublishInGosu;
import gw.pl.util.webservices.GWRemotable;

@PublishInGosu
public class ABContactDocumentSearchResult implements GWRemotable {

  private Integer _totalResults;
  private Document[] _results;

  public Integer getTotalResults() {
    return _totalResults;
  }

  public void setTotalResults(Integer totalResults) {
    this._totalResults = totalResults;
  }

  public Document[] getResults() {
    return _results;
  }

  public void setResults(Document[] results) {
    this._results = results;
  }
}
