// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

import gw.api.database.IQueryBeanResult;
import gw.api.database.QueryHints;

/** A query over an entity type (its subtypes included): restrictions on its primary table, then getProcessor(). */
public interface Query<T> {
  TableObject getPrimaryTableObject();

  IQueryBeanResult<T> getProcessor();

  void addHint(QueryHints hint);
}
