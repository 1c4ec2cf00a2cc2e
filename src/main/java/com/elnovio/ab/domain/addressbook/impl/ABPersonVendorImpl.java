/*
 * Person-vendor contact that adds nothing to person behaviour; it only narrows getOwner to
 * entity.ABPersonVendor.
 */
package com.elnovio.ab.domain.addressbook.impl;

import gw.ab.addressbook.entity.ABPersonVendor;

public class ABPersonVendorImpl extends ABPersonImpl implements ABPersonVendor {

  public ABPersonVendorImpl(entity.ABPersonVendor owner) {
    super(owner);
  }

  protected entity.ABPersonVendor getOwner() {
    return (entity.ABPersonVendor) super.getOwner();
  }

}
