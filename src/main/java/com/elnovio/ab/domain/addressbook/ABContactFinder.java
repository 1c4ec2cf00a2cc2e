package com.elnovio.ab.domain.addressbook;

import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import entity.ABContact;

import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Key;

/**
 * Lookup contract for ABContact rows: by link ID, by likely duplicates under a query filter, or by
 * primary address key.
 */
@Deprecated
public interface ABContactFinder {

  /**
   * Finds the AB Contact that matches the given Link ID.
   */
  ABContact findByLinkId(String linkId);

  /**
   * Finds the AB Contacts that might match this one
   */
  IQueryBeanResult findPotentialMatches(ABContact abContact, QueryBasedQueryFilter filter);

  /**
  * Finds all the ABContacts that have the provided PrimaryKey on their PrimaryAddress field.
  **/
  public IQueryBeanResult findByPrimaryAddress(Key primaryAddressID);

}
