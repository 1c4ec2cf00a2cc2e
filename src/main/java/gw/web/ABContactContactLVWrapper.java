package gw.web;

import entity.ABContact;
import entity.ABContactContact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import typekey.ContactBidiRel;

/**
 * This class is a wrapper around a ABContactContact record which facilitates
 * the connected PCF Pages.  This hides the side logic
 */
public class ABContactContactLVWrapper implements IGosuClassObject {

  ABContactContact _contactContact;
  ABContact _primaryContact;

  static {
    Bootstrap.init();
  }

  /**
   * Every accessor reads or writes the relationship as seen from primaryContact, so one record
   * gives different answers for different primary contacts.
   */
  public ABContactContactLVWrapper(ABContactContact contactContact, ABContact primaryContact) {
    _contactContact = contactContact;
    _primaryContact = primaryContact;
  }

  public ABContact getOtherContact() {
    return _contactContact.getOtherContact(_primaryContact);
  }

  public void setOtherContact(ABContact otherContact) {
    _contactContact.setOtherContact(_primaryContact, otherContact);
  }

  /*
   * Return the type of the contact which is not the original contact
   */
  public IType getOtherContactType() {
    return _contactContact.getOtherCommonContactType(_primaryContact);
  }

  public void setNoneSelected() {
    _contactContact.setOtherContact(_primaryContact, null);
  }

  /**
   * The bidirectional relation depends on which side primaryContact is on.
   */
  public ContactBidiRel getBidiRel() {
    return _contactContact.getBidiRel(_primaryContact);
  }

  public void setBidiRel(ContactBidiRel bidiRel) {
    _contactContact.setBidiRel(_primaryContact, bidiRel);
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
