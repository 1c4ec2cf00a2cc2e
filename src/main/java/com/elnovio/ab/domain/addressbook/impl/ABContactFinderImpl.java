/*
 * Looks up ABContact records through Query objects: by link ID, by primary address key, and by the
 * potential-match rules in the address book configuration. init creates the one instance through
 * the private constructor and registers it with ABDependencies. Each lookup builds a query on
 * ABContact, adds restrictions, and returns either the query processor or at most one row.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.domain.addressbook.ABContactFinder;
import com.elnovio.ab.domain.addressbook.config.MatchSetResult;
import com.elnovio.ab.domain.addressbook.config.PotentialMatchConfig;
import com.elnovio.ab.domain.addressbook.config.PotentialMatchSet;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.commons.util.Relop;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.filters.ContactSubtypeSecurityFilter;
import com.elnovio.pl.system.filters.ContactTagSecurityFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.query.Finder;

import entity.ABContact;
import entity.Address;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PLConfigParameters;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

/**
 * A Uniform Finder-Based Interface for Accessing the Address Book Repository
 */

@SuppressWarnings( {"CloneableClassWithoutClone"} )
@Deprecated
public class ABContactFinderImpl extends Finder implements ABContactFinder
{
  // Registers the single instance of this class with ABDependencies.
  public static void init()
  {
    ABDependencies.setABContactFinder( new ABContactFinderImpl() );
  }


  //======================================  P U B L I C   A P I  ======================================

  public ABContact findByLinkId( String linkID )
  {
    final Query<entity.ABContact> q = new QueryImpl<entity.ABContact>( entity.ABContact.TYPE.get() );
    q.getPrimaryTableObject().getRestriction().compareEquals( entity.ABContact.LINKID_PROP.get(), linkID, true );
    // Expects at most one contact for a given link ID and returns that single match.
    return q.getProcessor().getAtMostOneRow();
  }

  public IQueryBeanResult<ABContact> findPotentialMatches( ABContact candidate, QueryBasedQueryFilter filter )
  {
    // First attempt to find a PotentialMatchSet to use.
    final PotentialMatchConfig potentialMatchConfig = ABDependencies.getAddressBookConfiguration().getPotentialMatchConfig();
    // The configuration chooses a match set for this candidate; a null result, or a result of
    // false, means no rule applies.
    final MatchSetResult matchSetResult = potentialMatchConfig.findMatchSet( candidate );

    // If no match set to use, return an empty result.
    final IQueryBeanResult<entity.ABContact> processor;
    if ( ( matchSetResult == null ) || ( matchSetResult.getResult() == false ) )
    {
      // An empty processor gives callers a result to iterate even when no match set applies,
      // instead of null.
      processor = (IQueryBeanResult) new EmptyQueryProcessor( entity.ABContact.TYPE.get() );
    }

    // Build the appropriate query and return its processor
    else
    {
      final PotentialMatchSet matchSet = (PotentialMatchSet) matchSetResult.getMatchSet();
      
      // The match set builds the base query from the candidate's own fields.
      Query<entity.ABContact> query = matchSet.buildQuery( candidate );

      // exclude the contact itself, if it exists
      final String publicID = candidate.getPublicID();
      if ( publicID != null )
      {
        // Excludes the candidate itself by public ID; a candidate with a null public ID gets no
        // such restriction.
        query.getPrimaryTableObject().getRestriction().compare( entity.ABContact.PUBLICID_DYNPROP.get(entity.ABContact.TYPE.get()), Relop.NE_RELOP, publicID, true );
      }

      if ( filter != null )
      {
        // The caller's filter is applied before the security filters, and each filter's result
        // replaces the query.
        query = filter.filterQuery( query );
      }

      // Only when this config parameter is true are the results narrowed to the contact subtypes
      // and tags that the current user is permitted to see.
      if( PLConfigParameters.RestrictContactPotentialMatchToPermittedItems.getValue() )
      {
        final User user = PLDependencies.getCommonDependencies().getCurrentUser();
  
        ContactSubtypeSecurityFilter subtypeFilter = new ContactSubtypeSecurityFilter( candidate.getIntrinsicType(), user );
        query = subtypeFilter.filterQuery( query );
  
        // ABContactTagSecurityFilter supplies the ABContactTag properties that the generic tag
        // filter needs.
        final ContactTagSecurityFilter tagFilter = new ABContactTagSecurityFilter( user );      
        query = tagFilter.filterQuery( query );
      }
      processor = query.getProcessor();
    }

    return processor;
  }

  public IQueryBeanResult findByPrimaryAddress( final Key primaryAddressId )
  {
    ArgCheck.nonNull( primaryAddressId, "primaryAddressId" );
    // The key must be rooted in Address; for example, an ABContact key throws
    // IllegalArgumentException naming the wrong root type.
    if ( !Address.TYPE.get().equals( primaryAddressId.getRootType() ) )
    {
      throw new IllegalArgumentException( "primaryAddressId must be an Address Key; got " + primaryAddressId.getRootType() );
    }

    final Query<entity.ABContact> query = new QueryImpl<entity.ABContact>( entity.ABContact.TYPE.get() );

    query.getPrimaryTableObject().getRestriction().compareEquals( entity.ABContact.PRIMARYADDRESS_PROP.get(), primaryAddressId, true );

    return query.getProcessor();
  }



  //======================================  P R I V A T E   C O N S T R U C T O R  ======================================

  private ABContactFinderImpl()
  {}
}
