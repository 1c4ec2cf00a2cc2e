// Stand-in for the host platform's type of this name.
package gw.api.database;

import gw.pl.persistence.core.Key;

import java.util.Iterator;

/** The beans a query found, in the shared read-only bundle. */
public interface IQueryBeanResult<T> extends IQueryResult<T, T> {
  /** The beans from the given (0-based) row on. */
  Iterator<T> iterator(int startRow);

  Iterator<Key> keyIterator();

  void setPageSize(int pageSize);
}
