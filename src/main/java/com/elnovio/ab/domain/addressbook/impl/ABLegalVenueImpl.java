package com.elnovio.ab.domain.addressbook.impl;

import gw.ab.addressbook.entity.ABLegalVenue;

/**
 * A legal venue is a place. All behaviour comes from ABPlaceImpl, and only getOwner is narrowed
 * here.
 */
public class ABLegalVenueImpl extends ABPlaceImpl implements ABLegalVenue
{

  //=======================================  P U B L I C   A P I  =======================================

  public ABLegalVenueImpl( entity.ABLegalVenue bean )
  {
    super( bean );
  }


  protected entity.ABLegalVenue getOwner()
  {
    return (entity.ABLegalVenue) super.getOwner();
  }
}
