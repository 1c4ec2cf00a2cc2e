/*
 * Proxy for an ABContactScoringWorkItem bean. It adds no behaviour beyond narrowing getOwner to
 * the concrete entity type, so subclasses and callers in this class need no cast.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.entity.proxy.AbstractKeyableBeanProxy;

import gw.ab.addressbook.entity.ABContactScoringWorkItem;

public class ABContactScoringWorkItemImpl extends AbstractKeyableBeanProxy implements ABContactScoringWorkItem
{

  //=======================================  P U B L I C   A P I  =======================================

  public ABContactScoringWorkItemImpl( entity.ABContactScoringWorkItem bean )
  {
    super( bean );
  }

  protected entity.ABContactScoringWorkItem getOwner()
  {
    return (entity.ABContactScoringWorkItem) super.getOwner();
  }
  
}
