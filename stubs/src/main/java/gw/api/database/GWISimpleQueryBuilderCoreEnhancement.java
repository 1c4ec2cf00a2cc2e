// Stand-in for the host platform's type of this name.
package gw.api.database;

import gw.entity.IEntityType;
import gw.lang.reflect.features.PropertyReference;

/** The restriction methods that take property names, as the compiled Gosu code calls them. */
public class GWISimpleQueryBuilderCoreEnhancement {
  private GWISimpleQueryBuilderCoreEnhancement() {
  }

  public static <Q extends ISimpleQueryBuilder<?>> Q compare(Q builder, String propertyName, Relop op, Object value) {
    builder.compare(builder.getColumnRef(propertyName), op, value);
    return builder;
  }

  public static <Q extends ISimpleQueryBuilder<?>> Q compare(Q builder, PropertyReference property, Relop op, Object value) {
    return compare(builder, property.getPropertyInfo().getName(), op, value);
  }

  public static ColumnRef getColumnRef(ISimpleQueryBuilder<?> builder, String propertyName) {
    return builder.getColumnRef(propertyName);
  }

  public static <Q extends ISimpleQueryBuilder<?>> Q startsWith(Q builder, String propertyName, String value, boolean ignoreCase) {
    ((QueryBuilder<?>) builder).startsWith(propertyName, value, ignoreCase);
    return builder;
  }

  public static <Q extends ISimpleQueryBuilder<?>> Q compareIn(Q builder, String propertyName, Object[] values) {
    ((QueryBuilder<?>) builder).compareIn(propertyName, values);
    return builder;
  }

  /** Keeps the rows whose column is (or is not) among the values of a column of another entity's rows. */
  @SuppressWarnings("rawtypes")
  public static Table subselect(ISimpleQueryBuilder<?> builder, String propertyName, InOperation op, IEntityType type, String subPropertyName) {
    return ((QueryBuilder<?>) builder).subselect(propertyName, op, type, subPropertyName);
  }
}
