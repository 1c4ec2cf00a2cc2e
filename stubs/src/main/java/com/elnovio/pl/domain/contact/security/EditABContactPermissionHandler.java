// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.security;

import entity.CommonContact;

/** Decides edit rights on a contact; the application says which contacts are preferred vendors. */
public abstract class EditABContactPermissionHandler {
  public String getPermissionHandlerName() {
    return getClass().getSimpleName();
  }

  protected abstract boolean isCommonContactPreferredVendor(CommonContact commonContact);

  /** Whether the application calls the contact a preferred vendor; asked by the permission check. */
  public boolean isPreferredVendor(CommonContact commonContact) {
    return isCommonContactPreferredVendor(commonContact);
  }
}
