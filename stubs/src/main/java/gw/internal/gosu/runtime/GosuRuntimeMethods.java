// Stand-in for the host runtime's type of this name.
package gw.internal.gosu.runtime;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

public class GosuRuntimeMethods {
  /** The type of the object's class (the intrinsic type of "this" in compiled classes). */
  public static IType getType(Object object) {
    return object == null ? null : TypeSystem.get(object.getClass());
  }
}
