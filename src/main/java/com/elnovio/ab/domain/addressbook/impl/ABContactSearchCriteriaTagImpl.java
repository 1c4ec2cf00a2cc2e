/*
 * Proxy for an ABContactSearchCriteriaTag bean; it adds nothing beyond narrowing getOwner to that
 * entity type.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import gw.ab.addressbook.entity.ABContactSearchCriteriaTag;

public class ABContactSearchCriteriaTagImpl extends AbstractVersionableBeanProxy implements ABContactSearchCriteriaTag
{

  //=======================================  P U B L I C   A P I  =======================================

  public ABContactSearchCriteriaTagImpl( entity.ABContactSearchCriteriaTag bean )
  {
    super( bean );
  }


  protected entity.ABContactSearchCriteriaTag getOwner()
  {
    return (entity.ABContactSearchCriteriaTag) super.getOwner();
  }
}
