/*
 * Declares how composite nodes take a new child expression; the begin$ field runs the runtime
 * bootstrap when the interface initializes.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface CompositeExpression<T extends ABContact> extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  public void addExpression(FieldExpression<T> expression);
}
