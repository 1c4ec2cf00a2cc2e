// Stand-in for the host platform's type of this name.
package gw.api.database;

/** Fills the restriction of an AND or OR group of a query. */
public interface BooleanExpression<T> {
  void execute(Restriction<T> restriction);
}
