/*
 * Holds one search response: a total count, a page of contacts, and a boolean array alongside
 * them. toABContactAPISearchResultHelper hands all three fields to a new
 * ABContactAPISearchResultHelper. The arrays are passed by reference, so changes through either
 * object are visible in both.
 */
package gw.api.webservice.addressbook.contactapi;

import entity.ABContact;

import gw.lang.PublishInGosu;
import gw.pl.util.webservices.GWRemotable;

@PublishInGosu
public class ABContactSearchResult implements GWRemotable {
  private int _totalResults;
  private ABContact[] _results;
  /**
   * Neither convert method sets this array, so it stays null in results built there.
   */
  private boolean[] _resultsExact;

  public ABContactAPISearchResultHelper toABContactAPISearchResultHelper() {
    ABContactAPISearchResultHelper result = new ABContactAPISearchResultHelper();
    result.setTotalResults(_totalResults);
    result.setResults(_results);
    result.setResultsExact(_resultsExact);
    return result;
  }

  public int getTotalResults() {
    return _totalResults;
  }

  public void setTotalResults(int totalResults) {
    _totalResults = totalResults;
  }

  public ABContact[] getResults() {
    return _results;
  }

  public void setResults(ABContact[] results) {
    _results = results;
  }

  public boolean[] getResultsExact() {
    return _resultsExact;
  }

  public void setResultsExact(boolean[] resultsExact) {
    _resultsExact = resultsExact;
  }
}
