package gw.webservice.ab.ab900.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Extension factory class for creating instances of specific IABContactAPISearchResultContainer implementations.
 */
public interface IABContactAPISearchResultContainerFactory extends IGosuClassObject {
  /**
   * Implicitly static final; evaluating it runs Bootstrap.init() once when this interface is
   * initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IABContactAPISearchResultContainer newInstance();
}
