/*
 * Supplies an IPendingChangesWebUtil instance; begin$ runs the Manifold bootstrap when the
 * interface initializes.
 */
package gw.web;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IPendingChangesWebUtilExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IPendingChangesWebUtil getInstance();
}
