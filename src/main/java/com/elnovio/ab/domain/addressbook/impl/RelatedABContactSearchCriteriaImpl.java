/*
 * Typed proxy for related-contact search criteria; its one addition to the base proxy is getOwner
 * narrowed to entity.RelatedABContactSearchCriteria.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import gw.ab.addressbook.entity.RelatedABContactSearchCriteria;

public class RelatedABContactSearchCriteriaImpl extends AbstractVersionableBeanProxy implements RelatedABContactSearchCriteria {

  public RelatedABContactSearchCriteriaImpl(entity.RelatedABContactSearchCriteria owner) {
    super(owner);
  }

  protected entity.RelatedABContactSearchCriteria getOwner() {
    return (entity.RelatedABContactSearchCriteria) super.getOwner();
  }

}
