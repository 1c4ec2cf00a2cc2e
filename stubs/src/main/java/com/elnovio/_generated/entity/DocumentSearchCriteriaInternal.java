// Stand-in for the host platform's generated internal interface of entity DocumentSearchCriteria.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.database.Query;

public interface DocumentSearchCriteriaInternal {
  Query findDocuments();
}
