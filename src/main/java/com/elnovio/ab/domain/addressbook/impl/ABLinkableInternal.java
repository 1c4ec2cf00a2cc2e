package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.ab.addressbook.entity.ABLinkable;

/**
 * Internal interface of ABLinkable. These aspects are ultimately mixed into the ab domain beans, so they cannot contain
 * any methods you don't want publicly available.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ABLinkableInternal extends ABLinkable {

  /**
   * Assigns the external unique ID or the public ID, but only when no LinkID is held yet.
   */
  void setLinkIDIfNotSet();


  void beforeInsert();

  /**
   * Clears the LinkID without the once-set check.
   */
  void resetLinkID();
}
