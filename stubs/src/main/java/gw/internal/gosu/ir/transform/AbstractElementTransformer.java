// Stand-in for the host runtime's type of this name.
package gw.internal.gosu.ir.transform;

import gw.lang.reflect.IType;

import java.lang.reflect.Array;

public class AbstractElementTransformer {
  /**
   * Fills the inner dimensions of a new array: for each dimension after the first whose length
   * is given in dims, every element gets a new array of that length. A one-dimensional array
   * comes back as it is.
   */
  public static Object initMultiArray(IType componentType, Object array, int dimensions, int[] dims) {
    if (dimensions > 1 && dims.length > 1 && dims[1] > 0) {
      Class<?> inner = array.getClass().getComponentType();
      int[] rest = java.util.Arrays.copyOfRange(dims, 1, dims.length);
      for (int i = 0; i < Array.getLength(array); i++) {
        Object element = Array.newInstance(inner.getComponentType(), rest[0]);
        Array.set(array, i, initMultiArray(componentType, element, dimensions - 1, rest));
      }
    }
    return array;
  }
}
