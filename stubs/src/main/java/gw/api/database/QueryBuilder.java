// Stand-in for the host platform's query builder base, shared by Query, Table and Restriction.
package gw.api.database;

import com.elnovio.pl.system.database.impl.Column;
import com.elnovio.pl.system.database.impl.Condition;
import com.elnovio.pl.system.database.impl.Group;
import com.elnovio.pl.system.database.impl.QueryTable;
import com.elnovio.pl.system.database.impl.Select;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

import java.util.Arrays;

/** Adds its restrictions to one group of the query engine, naming columns of one table. */
public abstract class QueryBuilder<T> implements ISimpleQueryBuilder<T> {
  final QueryTable _table;
  final Group _group;

  QueryBuilder(QueryTable table, Group group) {
    _table = table;
    _group = group;
  }

  public ISimpleQueryBuilder<T> compare(IPropertyInfo property, Relop op, Object value) {
    return compare(getColumnRef(property.getName()), op, value);
  }

  public ISimpleQueryBuilder<T> compare(ColumnRef column, Relop op, Object value) {
    _group.add(Condition.compare(column, op, value, false));
    return this;
  }

  public ISimpleQueryBuilder<T> compareIgnoreCase(ColumnRef column, Relop op, Object value) {
    _group.add(Condition.compare(column, op, value, true));
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public ISimpleQueryBuilder<T> and(BooleanExpression<? super T> expression) {
    expression.execute((Restriction) new Restriction<T>(_table, _group.add(new Group(true))));
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public ISimpleQueryBuilder<T> or(BooleanExpression<? super T> expression) {
    expression.execute((Restriction) new Restriction<T>(_table, _group.add(new Group(false))));
    return this;
  }

  public ColumnRef getColumnRef(String propertyName) {
    return new ColumnRef(_table, property(_table.getType(), propertyName).getName());
  }

  public ColumnRef getColumnRef(IPropertyInfo property) {
    return getColumnRef(property.getName());
  }

  void startsWith(String propertyName, String value, boolean ignoreCase) {
    _group.add(Condition.match(getColumnRef(propertyName), Condition.Match.STARTS_WITH, value, ignoreCase));
  }

  void compareIn(String propertyName, Object[] values) {
    _group.add(Condition.in(getColumnRef(propertyName), Arrays.asList(values), false));
  }

  Table<T> subselect(String propertyName, InOperation op, IEntityType type, String subPropertyName) {
    Select sub = new Select(type);
    Column column = getColumnRef(propertyName);
    _group.add(Condition.in(column, sub, property(type, subPropertyName).getName(), op == InOperation.CompareNotIn));
    return new Table<>(sub.getPrimary());
  }

  Table<T> join(String linkName) {
    return new Table<>(_table.join(property(_table.getType(), linkName)));
  }

  /** The property of that name on the type, or on one of its subtypes. */
  static IEntityPropertyInfo property(IEntityType type, String name) {
    for (IEntityType t : type.getAllTypesInHierarchy()) {
      IEntityPropertyInfo property = t.getEntityProperty(name);
      if (property != null) {
        return property;
      }
    }
    throw new IllegalArgumentException("No property " + name + " on " + type.getName());
  }
}
