/*
 * Adds a membership condition, field in a list of values, to a query. The value is held as an
 * Object array. isValid overrides the base rule so that both a null array and an empty array make
 * operate skip the expression.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISimpleQueryBuilder;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public class InFieldExpression<T extends ABContact> extends AbstractFieldExpression<T> implements IGosuClassObject {

  final LazyTypeResolver typeparam$T;

  static {
    Bootstrap.init();
  }

  public InFieldExpression(LazyTypeResolver typeparam$T, String aFieldName, Object[] aValue) {
    super(new LazyTypeResolver(() -> typeparam$T.get()), aFieldName, aValue);
    this.typeparam$T = typeparam$T;
  }

  public InFieldExpression(String aFieldName, Object[] aValue) {
    this(new LazyTypeResolver(InFieldExpression::contactType), aFieldName, aValue);
  }

  public boolean isValid() {
    Object[] values = (Object[])getValue();
    // An empty array yields false, so no in-clause with zero values is added; an array of two ids
    // yields true.
    return (values != null) && !CoreArrayEnhancement.isIsEmpty(values);
  }

  public void doOperation(ISimpleQueryBuilder<T> query) {
    // The column is named by field name on the query itself; any table set through setTable is not
    // used here.
    GWISimpleQueryBuilderCoreEnhancement.compareIn(query, getFieldName(), (Object[]) getValue());
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeparam$T.get());
  }

  private static IType contactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
}
