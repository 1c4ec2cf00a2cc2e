/*
 * Holds what one deprecated contact API search returns: the contact array, the total count as a
 * primitive int that defaults to 0, and an optional array of per-result exactness flags.
 */
package gw.api.webservice.addressbook.contactapi;

import entity.ABContact;

import gw.lang.PublishInGosu;
import gw.pl.util.webservices.GWRemotable;

@Deprecated
@PublishInGosu
public final class ABContactAPISearchResultHelper implements GWRemotable {

  private int totalResults;
  private ABContact[] results;
  private boolean[] resultsExact;

  public int getTotalResults() {
    return totalResults;
  }

  public void setTotalResults(int totalResults) {
    this.totalResults = totalResults;
  }

  public ABContact[] getResults() {
    return results;
  }

  public void setResults(ABContact[] results) {
    this.results = results;
  }

  public boolean[] getResultsExact() {
    return resultsExact;
  }

  public void setResultsExact(boolean[] resultsExact) {
    this.resultsExact = resultsExact;
  }
}
