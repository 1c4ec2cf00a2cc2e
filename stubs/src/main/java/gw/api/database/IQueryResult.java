// Stand-in for the host platform's type of this name.
package gw.api.database;

/** The rows a query found, read when asked (so they reflect the committed data at that time). */
public interface IQueryResult<T, R> extends Iterable<R> {
  int getCount();

  boolean isEmpty();

  /** The only row, or null when there is none; more than one is an error. */
  R getAtMostOneRow();
}
