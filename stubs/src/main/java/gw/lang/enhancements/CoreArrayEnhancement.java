// Stand-in for the host runtime's enhancement methods on arrays, as static methods.
package gw.lang.enhancements;

import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.LazyTypeResolver;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CoreArrayEnhancement {
  public static <T> void each(T[] array, Procedure1<? super T> block) {
    for (T element : array) {
      block.invoke(element);
    }
  }

  public static <T> boolean isIsEmpty(T[] array) {
    return array.length == 0;
  }

  /** A new array of the result type, one mapped element per element. */
  public static <T, R> Object[] map(T[] array, LazyTypeResolver elementType, LazyTypeResolver resultType, Function1<R, ? super T> mapper) {
    Object[] result = (Object[]) Array.newInstance(resultType.get().getBackingClass(), array.length);
    for (int i = 0; i < array.length; i++) {
      result[i] = mapper.invoke(array[i]);
    }
    return result;
  }

  public static <T> List<T> toList(T[] array) {
    return new ArrayList<>(Arrays.asList(array));
  }

  public static <T> Set<T> toSet(T[] array, LazyTypeResolver elementType) {
    return new LinkedHashSet<>(Arrays.asList(array));
  }
}
