// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import com.elnovio.pl.system.database.TableObjectColumn;
import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.api.database.IQueryBeanResult;

/** The internal view of proximity-search parameters. */
public interface ProximitySearchParametersInternal {
  /** The query's results within the search radius of the center, nearest first. */
  IQueryBeanResult performSearch(QueryImpl<?> query, TableObjectColumn spatialColumn, String beanPathToSpatialColumn);
}
