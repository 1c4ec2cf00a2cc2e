/*
 * Bean-style contract for one related contact: its own link ID, the other contact's link ID,
 * first, last and full names, subtype, and relationship, each with a getter and a setter.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import typekey.ABContact;
import typekey.ContactBidiRel;

public interface IABContactAPIRelatedContact extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  String getLinkID();
  void setLinkID(String value);
  String getContactLinkID();
  void setContactLinkID(String value);
  String getContactFirstName();
  void setContactFirstName(String value);
  String getContactLastName();
  void setContactLastName(String value);
  String getContactName();
  void setContactName(String value);
  /**
   * ABContact here is the typekey imported above, not the entity, so the subtype is a type key
   * value.
   */
  ABContact getContactSubtype();
  void setContactSubtype(ABContact value);
  ContactBidiRel getRelationship();
  void setRelationship(ContactBidiRel value);
}
