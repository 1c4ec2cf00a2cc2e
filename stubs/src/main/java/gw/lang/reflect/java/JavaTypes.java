// Stand-in for the host platform's type of this name.
package gw.lang.reflect.java;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.Date;

public class JavaTypes {
  public static IType STRING() {
    return TypeSystem.get(String.class);
  }

  public static IType DATE() {
    return TypeSystem.get(Date.class);
  }
}
