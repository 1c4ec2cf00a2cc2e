// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ContactContact extends KeyableBean implements CommonContactContact {
  public static final EntityTypeRef<ContactContact> TYPE = new EntityTypeRef<>(ContactContact.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> CONTACT_PROP = TYPE.link("Contact", Contact.class);
  public static final PropertyRef<ILinkPropertyInfo> RELATEDCONTACT_PROP = TYPE.link("RelatedContact", Contact.class);
  public static final PropertyRef<ITypekeyPropertyInfo> RELATIONSHIP_PROP = TYPE.typekey("Relationship", typekey.ContactRel.class);

  public ContactContact(Bundle bundle) {
    super(bundle);
  }

  public Contact getContact() {
    return (Contact) getLinkValue("Contact");
  }

  public void setContact(Contact value) {
    setLinkValue("Contact", value);
  }

  public Contact getRelatedContact() {
    return (Contact) getLinkValue("RelatedContact");
  }

  public void setRelatedContact(Contact value) {
    setLinkValue("RelatedContact", value);
  }

  public typekey.ContactRel getRelationship() {
    return (typekey.ContactRel) getFieldValue("Relationship");
  }

  public void setRelationship(typekey.ContactRel value) {
    setFieldValue("Relationship", value);
  }
}
