// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.RelatedABContactSearchCriteriaInternal;
import com.elnovio.ab.domain.addressbook.impl.RelatedABContactSearchCriteriaImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class RelatedABContactSearchCriteria extends KeyableBean implements RelatedABContactSearchCriteriaInternal, gw.ab.addressbook.entity.RelatedABContactSearchCriteria {
  public static final EntityTypeRef<RelatedABContactSearchCriteria> TYPE = new EntityTypeRef<>(RelatedABContactSearchCriteria.class, KeyableBean.TYPE);
  public static final PropertyRef<ITypekeyPropertyInfo> ROLEOFRELATEDCONTACT_PROP = TYPE.typekey("RoleOfRelatedContact", typekey.ContactBidiRel.class);
  public static final PropertyRef<ILinkPropertyInfo> RELATEDCONTACT_PROP = TYPE.link("RelatedContact", ABContact.class);
  public static final PropertyRef<ITypekeyPropertyInfo> CONTACTSUBTYPE_PROP = TYPE.typekey("ContactSubtype", typekey.ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> NAME_PROP = TYPE.varchar("Name", 255);
  public static final PropertyRef<IColumnPropertyInfo> FIRSTNAME_PROP = TYPE.varchar("FirstName", 30);
  public static final PropertyRef<IColumnPropertyInfo> LASTNAME_PROP = TYPE.varchar("LastName", 30);

  public RelatedABContactSearchCriteria(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  protected Object createImpl() {
    return new RelatedABContactSearchCriteriaImpl(this);
  }

  public typekey.ContactBidiRel getRoleOfRelatedContact() {
    return (typekey.ContactBidiRel) getFieldValue("RoleOfRelatedContact");
  }

  public void setRoleOfRelatedContact(typekey.ContactBidiRel value) {
    setFieldValue("RoleOfRelatedContact", value);
  }

  public ABContact getRelatedContact() {
    return (ABContact) getLinkValue("RelatedContact");
  }

  public void setRelatedContact(ABContact value) {
    setLinkValue("RelatedContact", value);
  }

  public Key getRelatedContactID() {
    return (Key) getFieldValues().get("RelatedContact");
  }

  public void setRelatedContactID(Key value) {
    setFieldValue("RelatedContact", value);
  }

  public typekey.ABContact getContactSubtype() {
    return (typekey.ABContact) getFieldValue("ContactSubtype");
  }

  public void setContactSubtype(typekey.ABContact value) {
    setFieldValue("ContactSubtype", value);
  }

  public String getName() {
    return (String) getFieldValue("Name");
  }

  public void setName(String value) {
    setFieldValue("Name", value);
  }

  public String getFirstName() {
    return (String) getFieldValue("FirstName");
  }

  public void setFirstName(String value) {
    setFieldValue("FirstName", value);
  }

  public String getLastName() {
    return (String) getFieldValue("LastName");
  }

  public void setLastName(String value) {
    setFieldValue("LastName", value);
  }
}
