// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactContactInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactContactImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import typekey.ContactBidiRel;

import java.util.LinkedHashSet;
import java.util.Set;

public class ABContactContact extends KeyableBean implements ABContactContactInternal, gw.ab.addressbook.entity.ABContactContact, CommonContactContact, ABLinkable {
  public static final EntityTypeRef<ABContactContact> TYPE = new EntityTypeRef<>(ABContactContact.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> SRCABCONTACT_PROP = TYPE.link("SrcABContact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> RELABCONTACT_PROP = TYPE.link("RelABContact", ABContact.class);
  public static final PropertyRef<ITypekeyPropertyInfo> REL_PROP = TYPE.typekey("Rel", typekey.ContactRel.class);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);

  public ABContactContact(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactContactImpl(this);
  }

  public ABContact getSrcABContact() {
    return (ABContact) getLinkValue("SrcABContact");
  }

  public void setSrcABContact(ABContact value) {
    setLinkValue("SrcABContact", value);
  }

  public Key getSrcABContactID() {
    return (Key) getFieldValues().get("SrcABContact");
  }

  public void setSrcABContactID(Key value) {
    setFieldValue("SrcABContact", value);
  }

  public ABContact getRelABContact() {
    return (ABContact) getLinkValue("RelABContact");
  }

  public void setRelABContact(ABContact value) {
    setLinkValue("RelABContact", value);
  }

  public Key getRelABContactID() {
    return (Key) getFieldValues().get("RelABContact");
  }

  public void setRelABContactID(Key value) {
    setFieldValue("RelABContact", value);
  }

  public typekey.ContactRel getRel() {
    return (typekey.ContactRel) getFieldValue("Rel");
  }

  public void setRel(typekey.ContactRel value) {
    setFieldValue("Rel", value);
  }

  public String getLinkID() {
    return (String) getFieldValue("LinkID");
  }

  public String getExternal_PublicID() {
    return ((ABContactContactImpl) impl()).getExternal_PublicID();
  }

  public void setExternal_PublicID(String value) {
    ((ABContactContactImpl) impl()).setExternal_PublicID(value);
  }

  public String getExternal_UniqueID() {
    return ((ABContactContactImpl) impl()).getExternal_UniqueID();
  }

  public void setExternal_UniqueID(String value) {
    ((ABContactContactImpl) impl()).setExternal_UniqueID(value);
  }

  public void setLinkID(String value) {
    ((ABContactContactImpl) impl()).setLinkID(value);
  }

  public void setLinkIDIfNotSet() {
    ((ABContactContactImpl) impl()).setLinkIDIfNotSet();
  }

  public void resetLinkID() {
    ((ABContactContactImpl) impl()).resetLinkID();
  }

  public void beforeInsert() {
    ((ABContactContactImpl) impl()).beforeInsert();
  }

  public void setPublicID(String publicID) {
    ((ABContactContactImpl) impl()).setPublicID(publicID);
  }

  /** The fields changed since the last commit. */
  public Set<IEntityPropertyInfo> getChangedFieldsForRow() {
    return new LinkedHashSet<>(getChangedProperties());
  }

  public void addHistoryEvents() {
    ((ABContactContactImpl) impl()).addHistoryEvents();
  }

  public void setOtherContact(ABContact otherContact, ABContact value) {
    ((ABContactContactImpl) impl()).setOtherContact(otherContact, value);
  }

  public ABContact getOtherContact(ABContact value) {
    return ((ABContactContactImpl) impl()).getOtherContact(value);
  }

  public void setBidiRel(ABContact otherContact, ContactBidiRel value) {
    ((ABContactContactImpl) impl()).setBidiRel(otherContact, value);
  }

  public ContactBidiRel getBidiRel(ABContact otherContact) {
    return ((ABContactContactImpl) impl()).getBidiRel(otherContact);
  }

  public IType getOtherCommonContactType(ABContact primaryContact) {
    return ((ABContactContactImpl) impl()).getOtherCommonContactType(primaryContact);
  }
}
