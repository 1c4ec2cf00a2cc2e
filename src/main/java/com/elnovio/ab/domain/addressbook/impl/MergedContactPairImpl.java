/*
 * Typed proxy for a merged contact pair entity; beyond the base proxy it only narrows getOwner to
 * entity.MergedContactPair.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import gw.ab.addressbook.entity.MergedContactPair;

public class MergedContactPairImpl extends AbstractVersionableBeanProxy implements MergedContactPair {

  public MergedContactPairImpl(entity.MergedContactPair owner) {
    super(owner);
  }

  protected entity.MergedContactPair getOwner() {
    return (entity.MergedContactPair) super.getOwner();
  }

}
