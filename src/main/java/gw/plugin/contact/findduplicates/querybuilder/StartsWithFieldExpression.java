/*
 * Adds a starts-with condition on one named field to an ABContact query builder, passing the
 * stored value as a string and true as the last argument. The element type is resolved lazily: the
 * two-argument constructor defaults it to entity.ABContact, and the same resolver feeds the
 * superclass and parameterizes the intrinsic type.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISimpleQueryBuilder;
import gw.config.CommonServices;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;

import manifold.internal.runtime.Bootstrap;

public class StartsWithFieldExpression<T extends ABContact> extends AbstractFieldExpression<T>
    implements gw.lang.reflect.gs.IGosuClassObject {
  
  final LazyTypeResolver typeParamResolver;

  static {
    Bootstrap.init();
  }
  
  private static gw.lang.reflect.IType resolveType(LazyTypeResolver resolver) {
    return resolver.get();
  }
  
  public StartsWithFieldExpression(final LazyTypeResolver typeParamResolver, final String aFieldName, final String aValue) {
    // Wraps the caller's resolver in a new one, so the superclass gets its own lazy resolver while
    // this class keeps the original for getIntrinsicType; nothing resolves until get is called.
    super(new LazyTypeResolver(() -> resolveType(typeParamResolver)), aFieldName, aValue);
    this.typeParamResolver = typeParamResolver;
  }
  
  private static gw.lang.reflect.IType resolveABContactType() {
    return gw.lang.reflect.TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public StartsWithFieldExpression(final String fieldName, final String value) {
    this(new LazyTypeResolver(StartsWithFieldExpression::resolveABContactType), fieldName, value);
  }
  
  @Override
  public void doOperation(final ISimpleQueryBuilder<T> query) {
    // The value goes through the common coercion manager, so non-string values still reach
    // startsWith as text.
    GWISimpleQueryBuilderCoreEnhancement.startsWith(query, getFieldName(), CommonServices.getCoercionManager().makeStringFrom(getValue()), true);
  }
  
  /**
   * Returns the intrinsic type of this object, parameterized by T
   */
  @Override
  public IType getIntrinsicType() {
    // Parameterizes this object's runtime type by whatever the resolver yields, for example
    // ABContact when the two-argument constructor was used.
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType(typeParamResolver.get());
  }
  
}
