/*
 * Factory contract that turns one ABContact entity into an IABContactAPISearchResult; begin$
 * exists only to call Bootstrap.init.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import entity.ABContact;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPISearchResultFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IABContactAPISearchResult newInstance(ABContact contact);
}
