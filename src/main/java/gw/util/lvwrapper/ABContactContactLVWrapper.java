/*
 * Wraps one contact-to-contact relationship as seen from a fixed primary contact, for use in list
 * views. Every accessor passes _primaryContact to the relationship, so "other contact", its type
 * and the bidirectional relationship type are all read and written from the primary contact's
 * side.
 */
package gw.util.lvwrapper;

import entity.ABContact;
import entity.ABContactContact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import typekey.ContactBidiRel;

@gw.lang.Deprecated(value = "Since 8.0.0.  Please use gw.web.ABContactContactLVWrapper", version = "")
public class ABContactContactLVWrapper implements IGosuClassObject {

  ABContactContact _contactContact;
  ABContact _primaryContact;

  static {
    Bootstrap.init();
  }
  
  public ABContactContactLVWrapper( ABContactContact contactContact, ABContact primaryContact ) {
    _contactContact = contactContact;
    _primaryContact = primaryContact;
  }
  
  public ABContact getOtherContact() {
    return _contactContact.getOtherContact(_primaryContact);
  }

  public void setOtherContact(ABContact contact) {
    _contactContact.setOtherContact(_primaryContact, contact);
  }
  
  public IType getOtherContactType()  {
    return _contactContact.getOtherCommonContactType(_primaryContact);
  }
  
  /**
   * Clears the selection by setting the other side of the relationship to null.
   */
  public void setNoneSelected() {
    _contactContact.setOtherContact(_primaryContact, null);
  }
  
  public ContactBidiRel getBidiRel() {
    return _contactContact.getBidiRel(_primaryContact);
  }
  
  public void setBidiRel(ContactBidiRel newBidiRel) {
    _contactContact.setBidiRel(_primaryContact, newBidiRel);
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
