// Stand-in for the host platform's generated internal interface of entity RelatedABContactSearchCriteria.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface RelatedABContactSearchCriteriaInternal {
  Key getRelatedContactID();
}
