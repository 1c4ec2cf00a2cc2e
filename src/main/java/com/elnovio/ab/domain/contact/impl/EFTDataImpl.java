/*
 * When EFT data gets a public ID, the superclass stores it first and then the internal
 * setLinkIDIfNotSet fills in a link ID if one is not already present.
 */
package com.elnovio.ab.domain.contact.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.EFTData;

public class EFTDataImpl extends AbstractEditableRetireableBeanProxy {
  public EFTDataImpl(EFTData owner) {
    super(owner);
  }

  @Override
  protected EFTData getOwner() {
    return (EFTData) super.getOwner();
  }

  @Override
  public void setPublicID(String id) {
    super.setPublicID(id);
    setLinkIDIfNotSet();
  }

  private void setLinkIDIfNotSet() {
    InternalMethods.asEFTDataInternal(getOwner()).setLinkIDIfNotSet();
  }

}
