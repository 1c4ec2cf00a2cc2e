// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import com.elnovio.pl.system.database.Query;

/** The internal view of document search criteria, implemented by that entity. */
public interface DocumentSearchCriteriaInternal {
  Query findDocuments();
}
