/*
 * Base for single-field search expressions, holding a field name, an optional join name, a value
 * and an optional table. Its operate method applies the subclass's doOperation to a query only
 * when isValid holds. The constructors normalize string values, so blank text counts as no value
 * and the expression is skipped. collectTableNames groups expressions by join name into a shared
 * map that callers pass down the tree.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.api.database.ISimpleQueryBuilder;
import gw.api.database.Table;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import manifold.internal.runtime.Bootstrap;

public abstract class AbstractFieldExpression<T extends ABContact> implements FieldExpression<T>, IGosuClassObject {

  String _fieldName;
  String _joinName;
  Object _value;
  Table<ABContact> _table;
  LazyTypeResolver typeparam$T;

  static {
    Bootstrap.init();
  }

  public AbstractFieldExpression(LazyTypeResolver typeparam$T, String aFieldName, Object aValue) {
    this(typeparam$T, aFieldName, null, aValue);
  }

  public AbstractFieldExpression(String aFieldName, Object aValue) {
    this(new LazyTypeResolver(AbstractFieldExpression::defaultContactType), aFieldName, aValue);
  }

  public AbstractFieldExpression(LazyTypeResolver typeparam$T, String aFieldName, String aJoinName, Object aValue) {
    this.typeparam$T = typeparam$T;
    _fieldName = aFieldName;
    _joinName = aJoinName;
    _value = aValue;
    // Trimming turns "  Smith " into "Smith" and "   " into "", which is then nulled so isValid
    // returns false.
    if (_value instanceof String) {
      // Hacky: we don't take spaces only string.
      _value = ((String) _value).trim();
      if ("".equals(_value)) {
        _value = null;
      }
    }
  }

  public AbstractFieldExpression(String aFieldName, String aJoinName, Object aValue) {
    this(new LazyTypeResolver(AbstractFieldExpression::defaultContactType), aFieldName, aJoinName, aValue);
  }

  public String getFieldName() {
    return _fieldName;
  }

  public void setFieldName(String fieldName) {
    _fieldName = fieldName;
  }

  public String getJoinName() {
    return _joinName;
  }

  public void setJoinName(String joinName) {
    _joinName = joinName;
  }

  public Object getValue() {
    return _value;
  }

  public void setValue(Object value) {
    _value = value;
  }

  public Table<ABContact> getTable() {
    return _table;
  }

  public void setTable(Table<ABContact> table) {
    _table = table;
  }

  /**
   * Subclasses put the query change in doOperation; going through this method keeps invalid
   * expressions out of the query.
   */
  public void operate(ISimpleQueryBuilder<T> query) {
    if (isValid()) {
      doOperation(query);
    }
  }

  protected abstract void doOperation(ISimpleQueryBuilder<T> query);

  /**
   * Adds this expression to the list kept for its join name. Expressions without a join name are skipped.
   */
  public void collectTableNames(Map<String, List<FieldExpression<T>>> map) {
    if (getJoinName() == null) {
      return;
    }

    List<FieldExpression<T>> expressions = null==map? null: map.get(getJoinName());
    // Two expressions with join name "Address" end up in one list under that key: the first
    // creates and stores the list, and the second appends to it.
    if (expressions == null) {
      expressions = new ArrayList<FieldExpression<T>>();
      map.put(getJoinName(), expressions);
    }
    expressions.add(this);
  }

  /**
   * Only null counts as invalid here; a blank string was already turned to null by the
   * constructor, but a value set later through setValue is not trimmed.
   */
  public boolean isValid() {
    return _value != null;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeparam$T.get());
  }

  private static IType defaultContactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
}
