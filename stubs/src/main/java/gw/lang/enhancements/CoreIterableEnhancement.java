// Stand-in for the host runtime's enhancement methods on collections, as static methods.
package gw.lang.enhancements;

import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.LazyTypeResolver;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CoreIterableEnhancement {
  public static <T> void each(Iterable<T> iterable, Procedure1<? super T> block) {
    for (T element : iterable) {
      block.invoke(element);
    }
  }

  /** The first element for which the condition gives true, else null. */
  public static <T> T firstWhere(Iterable<T> iterable, Function1<?, ? super T> condition) {
    for (T element : iterable) {
      if (Boolean.TRUE.equals(condition.invoke(element))) {
        return element;
      }
    }
    return null;
  }

  public static <T, R> List<R> map(Iterable<T> iterable, Function1<R, ? super T> mapper) {
    List<R> result = new ArrayList<>();
    for (T element : iterable) {
      result.add(mapper.invoke(element));
    }
    return result;
  }

  /** The elements' texts separated by the delimiter. */
  public static String join(Iterable<?> iterable, String delimiter) {
    StringBuilder text = new StringBuilder();
    for (Object element : iterable) {
      if (text.length() > 0) {
        text.append(delimiter);
      }
      text.append(element);
    }
    return text.toString();
  }

  public static int getCount(Iterable<?> iterable, LazyTypeResolver elementType) {
    int count = 0;
    for (Object element : iterable) {
      count++;
    }
    return count;
  }

  /** An array of the element type holding the elements in order. */
  public static Object[] toTypedArray(Iterable<?> iterable, LazyTypeResolver elementType) {
    List<Object> elements = new ArrayList<>();
    iterable.forEach(elements::add);
    Object[] array = (Object[]) Array.newInstance(elementType.get().getBackingClass(), elements.size());
    return elements.toArray(array);
  }

  /** The elements of both, each once, in order of first appearance. */
  public static <T> Set<T> union(Iterable<T> first, LazyTypeResolver elementType, Iterable<? extends T> second) {
    Set<T> result = new LinkedHashSet<>();
    first.forEach(result::add);
    second.forEach(result::add);
    return result;
  }
}
