// Stand-in for the host runtime's type of this name: converts a value to a type at run time.
package gw.lang.parser.coercers;

import gw.lang.reflect.IType;

public class RuntimeCoercer {
  private static final RuntimeCoercer INSTANCE = new RuntimeCoercer();

  public static RuntimeCoercer instance() {
    return INSTANCE;
  }

  /** The value itself when it is of the type (or null), its text for String; otherwise a ClassCastException. */
  public Object coerceValue(IType type, Object value) {
    Class<?> target = type.getBackingClass();
    if (value == null || target.isInstance(value) || box(target).isInstance(value)) {
      return value;
    }
    if (target == String.class) {
      return value.toString();
    }
    throw new ClassCastException(value.getClass().getName() + " cannot be coerced to " + type.getName());
  }

  private static Class<?> box(Class<?> type) {
    if (!type.isPrimitive()) {
      return type;
    }
    return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
  }
}
