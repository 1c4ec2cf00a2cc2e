// Stand-in for the host platform's type of this name.
package gw.pl.util;

public class StringUtil {
  public static String asStringOrEmpty(Object value) {
    return value == null ? "" : value.toString();
  }
}
