package com.elnovio.ab.domain.contact.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Address;

/**
 * These methods are exposed on the Address entity with domain visibility.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AddressCoreExtMethods {
  String getFullDisplayName();
  boolean isPrimary();

  /**
   * Returns the address replacing this retired address
   * @return Address to return, or null if not retired
   */
  Address getReplacingAddress();

}
