/*
 * Decides the preferred-vendor check for delete permission from the ABContact Preferred flag. A
 * null flag counts as false, and any bean that is not an ABContact raises
 * IllegalArgumentException.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.domain.contact.security.DeleteABContactPermissionHandler;

import entity.ABContact;
import entity.CommonContact;

/**
 * Treats an ABContact as a preferred vendor when its Preferred flag is true.
 */
public class CustomDeleteABContactPermissionHandler extends DeleteABContactPermissionHandler {
  protected boolean isCommonContactPreferredVendor(CommonContact commonContact) {
    if (!(commonContact instanceof ABContact)) throw new IllegalArgumentException("The " + getPermissionHandlerName() + " can only be invoked on a ABContact bean");

    ABContact abContact = (ABContact) commonContact;
    return Boolean.TRUE.equals(abContact.isPreferred());
  }
}
