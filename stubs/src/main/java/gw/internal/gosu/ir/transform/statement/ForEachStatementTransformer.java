// Stand-in for the host runtime's type of this name: the iterator behind a compiled for-each loop.
package gw.internal.gosu.ir.transform.statement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class ForEachStatementTransformer {
  /** An iterator over an Iterable, an array, an Iterator or a Map's keys; null for null when nullOk. */
  public static Iterator makeIterator(Object value, boolean nullOk) {
    if (value == null) {
      if (nullOk) {
        return null;
      }
      throw new NullPointerException("Cannot iterate over null");
    }
    if (value instanceof Iterable) {
      return ((Iterable) value).iterator();
    }
    if (value instanceof Iterator) {
      return (Iterator) value;
    }
    if (value instanceof Map) {
      return ((Map) value).keySet().iterator();
    }
    if (value instanceof Object[]) {
      return Arrays.asList((Object[]) value).iterator();
    }
    if (value.getClass().isArray()) {
      int length = java.lang.reflect.Array.getLength(value);
      Object[] copy = new Object[length];
      for (int i = 0; i < length; i++) {
        copy[i] = java.lang.reflect.Array.get(value, i);
      }
      return Arrays.asList(copy).iterator();
    }
    throw new IllegalArgumentException("Cannot iterate over " + value.getClass().getName());
  }
}
