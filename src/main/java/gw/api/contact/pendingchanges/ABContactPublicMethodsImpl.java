/*
 * Answers whether a contact may be edited while updates are pending: non-vendors always may,
 * vendors only when they have no pending updates.
 */
package gw.api.contact.pendingchanges;

import entity.ABContact;

import gw.api.contact.ABContactPublicMethods;

public class ABContactPublicMethodsImpl implements ABContactPublicMethods{

  protected ABContact _contact;

  public ABContactPublicMethodsImpl(ABContact contact) {
    _contact = contact;
  }

  @Override
  public boolean isEditableWithPendingUpdate() {
    return !_contact.isVendor() || (_contact.isVendor() && !_contact.getHasPendingUpdates());
  }

}
