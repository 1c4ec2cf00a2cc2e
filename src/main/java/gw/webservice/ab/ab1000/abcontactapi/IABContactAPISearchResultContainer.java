/*
 * Contract for a contact search result holder: a total count plus updateResults, which takes
 * IABContactAPISearchResult items.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPISearchResultContainer extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * A boxed Integer, so the total may be null.
   */
  Integer getTotalResults();
  void setTotalResults(Integer value);

  void updateResults(List<IABContactAPISearchResult> list);

}
