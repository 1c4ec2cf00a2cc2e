// Stand-in for the host platform's generated internal interface of entity ABContactSearchCriteria.
package com.elnovio._generated.entity;

public interface ABContactSearchCriteriaInternal extends com.elnovio.ab.domain.addressbook.impl.ABContactSearchCriteriaInternal {
}
