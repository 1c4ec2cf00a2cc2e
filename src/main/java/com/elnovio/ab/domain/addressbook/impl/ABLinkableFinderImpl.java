package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.domain.addressbook.ABLinkableFinder;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.query.Finder;

import entity.ABLinkable;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

/**
 * A Uniform Finder-Based Interface for Accessing the Address Book Repository
 */

@SuppressWarnings( {"CloneableClassWithoutClone"} )
@Deprecated
public class ABLinkableFinderImpl extends Finder implements ABLinkableFinder
{
  // Registers the single instance of this class with ABDependencies.
  public static void init()
  {
    // Must run before ABDependencies is asked for the linkable finder.
    ABDependencies.setABLinkableFinder( new ABLinkableFinderImpl() );
  }

  //======================================  P U B L I C   A P I  ======================================

  @SuppressWarnings("unchecked")
  public ABLinkable findByLinkId( final String linkID, final IType type )
  {
    // type must be an entity type, or this cast throws ClassCastException.
    final Query<entity.ABLinkable> q = new QueryImpl<entity.ABLinkable>((IEntityType) type);
    // The link ID property is resolved for type, so it matches the subtype being queried.
    q.getPrimaryTableObject().getRestriction().compareEquals(entity.ABLinkable.LINKID_DYNPROP.get(type), linkID, true);

    // Expects at most one row per link ID within that type.
    return q.getProcessor().getAtMostOneRow();
  }
}
