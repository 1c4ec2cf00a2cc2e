// Stand-in for the host platform's type of this name.
package gw.api.database;

import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyInfo;

/** A query over an entity type (its subtypes included); select() runs it. */
public class Query<T> extends QueryBuilder<T> {
  private final QueryImpl<T> _raw;

  Query(IEntityType type) {
    this(new QueryImpl<>(type));
  }

  private Query(QueryImpl<T> raw) {
    super(raw.getSelect().getPrimary(), raw.getSelect().getPrimary().getWhere());
    _raw = raw;
  }

  public Query<T> compare(IPropertyInfo property, Relop op, Object value) {
    super.compare(property, op, value);
    return this;
  }

  public Query<T> compare(ColumnRef column, Relop op, Object value) {
    super.compare(column, op, value);
    return this;
  }

  public Table<T> join(ILinkPropertyInfo link) {
    return new Table<>(_table.join(link));
  }

  /** Also finds retired rows. */
  public Query<T> withFindRetired(boolean findRetired) {
    _raw.getSelect().setFindRetired(findRetired);
    return this;
  }

  /** The rows of this query and those of the other, each once. */
  public Query<T> union(Query<T> other) {
    _raw.getSelect().union(other._raw.getSelect());
    return this;
  }

  public IQueryBeanResult<T> select() {
    return _raw.getProcessor();
  }

  /** The same query, as the engine's own query (to select columns). */
  public QueryImpl<T> getRawQuery() {
    return _raw;
  }
}
