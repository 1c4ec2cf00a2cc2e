// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import com.elnovio.pl.system.database.OrderByColumn;
import com.elnovio.pl.system.database.impl.ResultSetChunkingProcessor;

import java.util.List;

/** The internal view of a query result, implemented by the query engine's result. */
public interface IQueryResultInternal {
  void orderBy(List<OrderByColumn> columns);

  void setChunkingProcessor(ResultSetChunkingProcessor processor);
}
