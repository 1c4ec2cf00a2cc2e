/*
 * Holds no state and exposes only its Gosu runtime type; the package-private constructor keeps
 * creation within gw.web.
 */
package gw.web;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public class ABContactWebUtil implements IGosuClassObject {
  static {
    Bootstrap.init();
  }

  ABContactWebUtil() {}

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
