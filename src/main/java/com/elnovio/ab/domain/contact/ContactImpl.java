/*
 * Implements pinning for a contact. It writes the given do-not-destroy flag onto the wrapped
 * contact through that contact's internal interface.
 */
package com.elnovio.ab.domain.contact;

import com.elnovio.ab.domain.personaldata.purge.DestructionRootPinnablePublicMethods;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Contact;

public class ContactImpl implements DestructionRootPinnablePublicMethods {
  private final Contact _owner;

  public ContactImpl(Contact contact) {
    _owner = contact;
  }

  @Override
  public void markDoNotDestroy(Boolean doNotDestroy) {
    InternalMethods.asContactInternal(_owner).setDoNotDestroy(doNotDestroy);
  }
}
