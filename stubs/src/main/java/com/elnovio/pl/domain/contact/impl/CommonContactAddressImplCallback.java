// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import entity.Address;

/** The address that a contact-address row holds. */
public interface CommonContactAddressImplCallback {
  Address getCommonAddress();

  void setCommonAddress(Address address);
}
