package com.elnovio.ab.domain.addressbook;

import entity.ABLinkable;

import gw.lang.reflect.IType;

/**
 * Used to turn a raw link ID into an object.
 */
@Deprecated
public interface ABLinkableFinder {
  /**
   * Resolves a raw link ID to an ABLinkable of the given type.
   */
  abstract ABLinkable findByLinkId(String linkId, IType type);
}
