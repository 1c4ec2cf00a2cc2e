/*
 * Place contact whose only addition is a getOwner typed as entity.ABPlace.
 */
package com.elnovio.ab.domain.addressbook.impl;

import gw.ab.addressbook.entity.ABPlace;

public class ABPlaceImpl extends ABContactImpl implements ABPlace {

  public ABPlaceImpl(entity.ABPlace owner) {
    super(owner);
  }

  protected entity.ABPlace getOwner() {
    return (entity.ABPlace) super.getOwner();
  }

}
