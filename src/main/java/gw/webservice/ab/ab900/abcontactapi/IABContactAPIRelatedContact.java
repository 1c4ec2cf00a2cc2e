/*
 * Describes one related contact through paired getters and setters: its own LinkID, the other
 * contact's LinkID, first, last and full name, its subtype and the ContactBidiRel relationship.
 * IABContactAPIRelatedContactFactory returns instances, and IRelatedContactInfoContainer takes
 * them in lists.
 */
package gw.webservice.ab.ab900.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import typekey.ABContact;
import typekey.ContactBidiRel;

/**
 * Interface with properties and behaviors specific to ABContactAPI for related contact detected in the address
 * book system.
 */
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
   * The ABContact here is the typekey imported from typekey, not the entity of the same name.
   */
  ABContact getContactSubtype();

  void setContactSubtype(ABContact value);

  ContactBidiRel getRelationship();

  void setRelationship(ContactBidiRel value);
}
