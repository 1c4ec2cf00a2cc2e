/*
 * Declares internal operations of ABContactSearchCriteria for the web service: running the search
 * with or without a permission check, and exposing the criteria definitions used for addresses,
 * contacts and related contacts.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.service.search.CommonContactSearchCriteriaInternal;
import com.elnovio.pl.system.service.search.config.CriteriaDef;

import entity.ABContact;

import gw.ab.addressbook.entity.ABContactSearchCriteria;
import gw.api.database.IQueryBeanResult;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpecWithoutPaging;
import gw.lang.reflect.IType;

import java.util.Map;

/*
 * Interface defining nonstandard behaviors of ABContactSearchCriteria for use by the
 * implementation of the web service API .
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ABContactSearchCriteriaInternal extends ABContactSearchCriteria, CommonContactSearchCriteriaInternal
{
  /**
   * The two overloads pair the permission flag with either a web-service search spec or a query
   * filter; only the filter version declares ABContact as its result element type.
   */
  IQueryBeanResult performSearch(boolean performPermissionCheck, ABContactSearchSpecWithoutPaging contactSearchSpec);
  IQueryBeanResult<ABContact> performSearch(boolean performPermissionCheck, QueryBasedQueryFilter entitySecFilter);
  CriteriaDef getAddressCriteriaDef();
  /**
   * Each map holds one criteria definition per contact type, keyed by that type.
   */
  Map<IType, CriteriaDef> getContactCriteriaDefsByType();
  Map<IType, CriteriaDef> getRelatedContactCriteriaDefsByType();
}
