/*
 * Groups child field expressions under one node so a tree of them can be applied to a query. The
 * constructor copies the given array into a list. The inherited operate runs doOperation only when
 * isValid finds a valid child, and each subclass decides how the children join the query.
 * collectTableNames walks every child, so the join-name map covers the whole tree.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;
import java.util.Map;

import manifold.internal.runtime.Bootstrap;

// An abstraction of a composite search field expression.
//
// A composite search field expression is an expression that group a set of field expression with and or or.
// i.e. Field1 = 2 and (Field2 = 3 or Field3 = 9)
//
// This class and its sub-classes work together to form a Composite Pattern.
public abstract class AbstractCompositeFieldExpression<T extends ABContact> extends AbstractFieldExpression<T> implements CompositeExpression<T>, IGosuClassObject {

  protected List<FieldExpression<T>> _expressions;
  final LazyTypeResolver typeparam$T;

  static {
    Bootstrap.init();
  }

  @SuppressWarnings("UnnecessaryThis")
  public AbstractCompositeFieldExpression(LazyTypeResolver typeparam$T, FieldExpression<ABContact>[] theExpressions) {
    // The super call passes a null field name and value, so the node has no field of its own; its
    // validity comes from the children through the isValid override below.
    super(new LazyTypeResolver(() -> typeparam$T.get()), null, null);
    this.typeparam$T = typeparam$T;
    // A null array is rejected at once, so _expressions starts non-null when built through this
    // constructor.
    if(theExpressions == null) {
      throw new NullPointerException();
    }
    _expressions = (List<FieldExpression<T>>) ((List<?>) CoreArrayEnhancement.toList(theExpressions));
  }

  public AbstractCompositeFieldExpression(FieldExpression<ABContact>[] theExpressions) {
    // Without an explicit resolver, the type parameter resolves lazily to entity.ABContact in the
    // default module.
    this(new LazyTypeResolver(AbstractCompositeFieldExpression::contactType), theExpressions);
  }

  public List<FieldExpression<T>> getExpressions() {
    return _expressions;
  }

  public void setExpressions(List<FieldExpression<T>> expressions) {
    _expressions = expressions;
  }

  public void collectTableNames(Map<String, List<FieldExpression<T>>> map) {
    if (_expressions != null) {
      for (FieldExpression<T> expression: _expressions) {
        expression.collectTableNames(map);
      }
    }
  }

  public void addExpression(FieldExpression<T> expression) {
    _expressions.add(expression);
  }

  /**
   * Returns true as soon as one child is valid, so a node holding one empty-valued child and one
   * set child still runs; with no children or a null list it returns false and operate skips the
   * node.
   */
  public boolean isValid() {
    if (_expressions != null) {
      for (FieldExpression<T> expression: _expressions) {
        if (expression.isValid()) {
          return true;
        }
      }
    }
    return false;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeparam$T.get());
  }

  private static IType contactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
}
