// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.impl.QueryResultImpl;

import gw.entity.IEntityType;

import java.util.Collections;

/** A query result of the given type with no rows. */
public class EmptyQueryProcessor<T> extends QueryResultImpl<T> {
  public EmptyQueryProcessor(IEntityType type) {
    super(type, Collections::emptyList);
  }
}
