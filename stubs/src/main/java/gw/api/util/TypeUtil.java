// Stand-in for the host platform's type of this name.
package gw.api.util;

import gw.lang.reflect.IType;

public class TypeUtil {
  /** Whether a value of type "from" can be used as a "to": false when either is null. */
  public static boolean isNominallyOrStructurallyAssignable(IType to, IType from) {
    return to != null && from != null && to.isAssignableFrom(from);
  }
}
