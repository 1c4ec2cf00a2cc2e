/*
 * Static stream helpers. getSingle and getAtMostOne delegate to GWStreamUtil, while toList and
 * toSet collect with the standard Collectors. toTypedArray lets Stream.toArray build an array
 * whose component type comes from a LazyTypeResolver. It does this by wrapping a Block0, which
 * creates an array of the requested length, in ProxyForIntFunction, which supplies the IntFunction
 * that toArray expects.
 */
package gw.util;

import gw.api.util.GWStreamUtil;
import gw.internal.gosu.ir.transform.AbstractElementTransformer;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Function1;
import gw.lang.function.IBlock;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import manifold.internal.runtime.Bootstrap;

@SuppressWarnings("unchecked")
public class GWStreamEnhancement<T>
{
  private static Stream enhancedType;
  LazyTypeResolver typeParam;
  static
  {
    Bootstrap.init();
  }
  public static Object getSingle(Stream stream) {
    return GWStreamUtil.getSingle(stream);
  }
  public static Optional getAtMostOne(Stream stream) {
    return GWStreamUtil.getAtMostOne(stream);
  }
  public static List toList(Stream stream){
    return (List)stream.collect(Collectors.toList())
      ;
  }
  /**
   * Elements that are equal to each other collapse into one entry.
   */
  public static Set toSet(Stream stream){
    return (Set)stream.collect(Collectors.toSet())
      ;
  }
  public static Object[] toTypedArray(Stream stream, LazyTypeResolver typeParam){
    Block0 block = new Block0(typeParam);
    // Stream.toArray calls the proxy with the element count and fills the array it returns.
    return stream.toArray(block == null ? null : new GWStreamEnhancement.ProxyForIntFunction(block));
  }

  /**
   *  Class implements [java.util.function.IntFunction<java.lang.Object[]>] interface
   */
  public static class ProxyForIntFunction implements IntFunction<Object[]>, IGosuClassObject
  {
    final IBlock _block;
    static final String TYPE_SIGNATURE = "java.util.function.IntFunction<java.lang.Object[]>";
    static
    {
      Bootstrap.init();
    }
    public ProxyForIntFunction(IBlock block){
      _block = block;
    }

    public String toString(){
      return _block.toString();
    }

    /**
     * Boxes the requested size as the block's only argument, then coerces the block's result to
     * Object[] for the IntFunction contract.
     */
    public Object[] apply(int i){
      return (Object[])TypeAsTransformer.coerceValue(_block.invokeWithArgs( new Integer[]{i}), TypeSystem.get(Object[].class), RuntimeCoercer.instance());
    }

    public IType getIntrinsicType(){
      return GosuRuntimeMethods.getType(this);
    }
  }
  public static class Block0 extends Function1<Object,Object> {
    final LazyTypeResolver typeParam;
    static{
      Bootstrap.init();
    }
    public Block0(LazyTypeResolver typeParam){
      this.typeParam = typeParam;
    }
    public final Object invoke(Object i){
      // Creates an array whose component type is whatever the resolver yields, with length i. A
      // resolver yielding String therefore gives a String[] rather than a plain Object[].
      return (Object[])AbstractElementTransformer.initMultiArray(typeParam.get(), typeParam.get().makeArrayInstance((Integer) i), 1, new int[]{0});
    }
  }
}
