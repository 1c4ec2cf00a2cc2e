package gw.webservice.ab.ab900.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import manifold.internal.runtime.Bootstrap;

/**
 * Interface with properties and behaviors specific to ABContactAPI for search result containers returned from
 * Address Book Adapter web service calls.
 */
public interface IABContactAPISearchResultContainer extends IGosuClassObject {
  /**
   * Implicitly static final, so Bootstrap.init() runs once when this interface is initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * Boxed Integer, so callers must allow for null.
   */
  Integer getTotalResults();

  void setTotalResults(Integer value);

  void updateResults(List<IABContactAPISearchResult> contactInfo);
}
