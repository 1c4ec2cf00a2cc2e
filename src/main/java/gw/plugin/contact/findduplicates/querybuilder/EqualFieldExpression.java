/*
 * Adds an equality condition on one field to a query, optionally ignoring case. Construction
 * stores the field, join table and value through the base class. doOperation looks up the column
 * on the assigned table, or on the query itself, before comparing. The shorter constructors fill
 * in a null join table and case-sensitive matching.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.api.database.ColumnRef;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISimpleQueryBuilder;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

@SuppressWarnings("UnnecessaryThis")
public class EqualFieldExpression<T extends ABContact> extends AbstractFieldExpression<T> implements IGosuClassObject {

  boolean _ignoreCase = false;
  LazyTypeResolver typeparam$T;

  static {
    Bootstrap.init();
  }

  public EqualFieldExpression(LazyTypeResolver typeparam$T, String aFieldName, Object aValue) {
    this(typeparam$T, aFieldName, null, aValue, false);
  }

  public EqualFieldExpression(String aFieldName, Object aValue) {
    this(aFieldName, null, aValue, false);
  }

  public EqualFieldExpression(LazyTypeResolver typeparam$T, String aFieldName, Object aValue, boolean ignoreCase) {
    this(typeparam$T, aFieldName, null, aValue, ignoreCase);
  }

  public EqualFieldExpression(String aFieldName, Object aValue, boolean ignoreCase) {
    this(aFieldName, null, aValue, ignoreCase);
  }

  @SuppressWarnings({"SimplifiableIfStatement"})
  public EqualFieldExpression(LazyTypeResolver typeparam$T, String aFieldName, String aJoinTable, Object aValue, boolean ignoreCase) {
    super(new LazyTypeResolver(() -> typeparam$T.get()), aFieldName, aJoinTable, aValue);
    this.typeparam$T = typeparam$T;
    // Case-insensitive matching is kept only for string values; for a number value passed with
    // ignoreCase true, _ignoreCase stays false and the plain compare is used.
    _ignoreCase  = ignoreCase && (aValue instanceof String);
  }

  public EqualFieldExpression(String aFieldName, String aJoinTable, Object aValue, boolean ignoreCase) {
    this(new LazyTypeResolver(EqualFieldExpression::defaultContactType), aFieldName, aJoinTable, aValue, ignoreCase);
  }

  public void doOperation(ISimpleQueryBuilder<T> query) {
    // When setTable has supplied a table, the column is resolved on that table; otherwise it is
    // resolved against the query passed in.
    ColumnRef fieldRef = getTable() == null? GWISimpleQueryBuilderCoreEnhancement.getColumnRef(query, getFieldName()): GWISimpleQueryBuilderCoreEnhancement.getColumnRef(getTable(), getFieldName());
    if (_ignoreCase) {
      query.compareIgnoreCase(fieldRef, Relop.Equals, getValue());
    } else {      
      query.compare(fieldRef, Relop.Equals, getValue());
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeparam$T.get());
  }

  private static IType defaultContactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
}
