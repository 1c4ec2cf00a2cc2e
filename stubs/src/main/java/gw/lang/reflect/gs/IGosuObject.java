// Stand-in for the host platform's type of this name.
package gw.lang.reflect.gs;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

/** An object that knows its own type. */
public interface IGosuObject {
  default IType getIntrinsicType() {
    return TypeSystem.get(getClass());
  }
}
