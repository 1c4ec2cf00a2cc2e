// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.filters;

import com.elnovio.pl.system.database.Query;

/** A list filter that can also restrict the query itself; returns the query to run. */
public interface QueryBasedQueryFilter extends BeanBasedQueryFilter {
  @SuppressWarnings("rawtypes")
  Query filterQuery(Query query);
}
