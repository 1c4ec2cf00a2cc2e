/*
 * Swaps one address for another within a bundle commit. Before commit it clears the new address's
 * link ID. Once the bundle has assigned IDs, it records the new address's public ID as the
 * replaced address's replacing link ID and removes the replaced address. Both steps run only while
 * the new address is still in the bundle given at construction.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Address;

import gw.pl.persistence.core.Bundle;
import gw.transaction.AbstractBundleTransactionCallback;

public class AddressReplacingBundleTransactionCallback extends AbstractBundleTransactionCallback {
  private Address _newAddress;
  private EntityBundleImpl _bundle;
  private Address _replacedAddress;

  public AddressReplacingBundleTransactionCallback(Address newAddress, EntityBundleImpl bundle, Address replacedAddress) {

    _newAddress = newAddress;
    _bundle = bundle;
    _replacedAddress = replacedAddress;
  }

  public void beforeCommit(Bundle bundle) {
    if (_bundle.equals(_newAddress.getBundle())) {
      resetNewLinkID();
    }
  }

  public void afterSetIds(Bundle bundle) {

    if (_bundle.equals(_newAddress.getBundle())) {
      setReplacingLinkID();
    }
  }

  public void setReplacingLinkID() {
    _replacedAddress.setReplacingAddressLinkID(_newAddress.getPublicID());
    _replacedAddress.remove();
  }

  public void resetNewLinkID() {
    // clear the link id of the new address.
    InternalMethods.asAddressCoreExtInternal(_newAddress).resetLinkID();
  }
}
