// Stand-in for the host platform's type of this name.
package gw.api.database;

import gw.lang.reflect.IPropertyInfo;

/** Adds restrictions to a query, a joined table or a restriction group. */
public interface ISimpleQueryBuilder<T> {
  ISimpleQueryBuilder<T> compare(IPropertyInfo property, Relop op, Object value);

  ISimpleQueryBuilder<T> compare(ColumnRef column, Relop op, Object value);

  ISimpleQueryBuilder<T> compareIgnoreCase(ColumnRef column, Relop op, Object value);

  /** A group whose restrictions must all hold. */
  ISimpleQueryBuilder<T> and(BooleanExpression<? super T> expression);

  /** A group of which at least one restriction must hold. */
  ISimpleQueryBuilder<T> or(BooleanExpression<? super T> expression);

  ColumnRef getColumnRef(String propertyName);
}
