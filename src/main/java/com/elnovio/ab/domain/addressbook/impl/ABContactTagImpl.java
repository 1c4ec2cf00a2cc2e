/*
 * Proxy for an ABContactTag bean that fills in the tag's link ID, if none is set, whenever a
 * public ID is assigned.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import gw.ab.addressbook.entity.ABContactTag;

public class ABContactTagImpl extends AbstractVersionableBeanProxy implements ABContactTag
{

  //=======================================  P U B L I C   A P I  =======================================

  public ABContactTagImpl( entity.ABContactTag bean )
  {
    super( bean );
  }


  protected entity.ABContactTag getOwner()
  {
    return (entity.ABContactTag) super.getOwner();
  }


  public void setPublicID( String publicID )
  {
    super.setPublicID( publicID );
    // Runs after the base class stores the public ID, on every assignment.
    setLinkIDIfNotSet();
  }

  private void setLinkIDIfNotSet()
  {
    // The link ID work is done through the internal tag view of the owning bean, not by this
    // proxy.
    InternalMethods.asABContactTagInternal(getOwner()).setLinkIDIfNotSet();
  }
}
