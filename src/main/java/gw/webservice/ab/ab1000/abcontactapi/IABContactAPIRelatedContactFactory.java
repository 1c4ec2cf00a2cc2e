/*
 * Factory contract whose no-argument newInstance returns an IABContactAPIRelatedContact; begin$
 * exists only to call Bootstrap.init.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPIRelatedContactFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IABContactAPIRelatedContact newInstance();
}
