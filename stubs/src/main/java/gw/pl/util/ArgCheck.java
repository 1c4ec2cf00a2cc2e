// Stand-in for the host platform's argument checks; each failure is an IllegalArgumentException.
package gw.pl.util;

public class ArgCheck {
  public static void nonNull(Object value, String name) {
    if (value == null) {
      throw new IllegalArgumentException(name + " must not be null");
    }
  }

  public static void satisfiesCriteria(boolean criteria, String message) {
    if (!criteria) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void isAssignable(Class<?> actual, Class<?> expected, String name) {
    if (!expected.isAssignableFrom(actual)) {
      throw new IllegalArgumentException(name + " is a " + actual.getName() + ", not a " + expected.getName());
    }
  }
}
