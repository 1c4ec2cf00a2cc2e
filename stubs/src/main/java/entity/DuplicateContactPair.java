// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.DuplicateContactPairInternal;
import com.elnovio.ab.domain.contact.impl.DuplicateContactPairImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class DuplicateContactPair extends KeyableBean implements DuplicateContactPairInternal, gw.ab.contact.entity.DuplicateContactPair {
  public static final EntityTypeRef<DuplicateContactPair> TYPE = new EntityTypeRef<>(DuplicateContactPair.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> CONTACT_PROP = TYPE.link("Contact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> DUPLICATECONTACT_PROP = TYPE.link("DuplicateContact", ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> EXACT_PROP = TYPE.column("Exact", Boolean.class);
  public static final PropertyRef<ILinkPropertyInfo> BATCHRUN_PROP = TYPE.link("BatchRun", DuplicateContactBatchRun.class);

  public DuplicateContactPair(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new DuplicateContactPairImpl(this);
  }

  public ABContact getContact() {
    return (ABContact) getLinkValue("Contact");
  }

  public void setContact(ABContact value) {
    setLinkValue("Contact", value);
  }

  public Key getContactID() {
    return (Key) getFieldValues().get("Contact");
  }

  public void setContactID(Key value) {
    setFieldValue("Contact", value);
  }

  public ABContact getDuplicateContact() {
    return (ABContact) getLinkValue("DuplicateContact");
  }

  public void setDuplicateContact(ABContact value) {
    setLinkValue("DuplicateContact", value);
  }

  public Key getDuplicateContactID() {
    return (Key) getFieldValues().get("DuplicateContact");
  }

  public void setDuplicateContactID(Key value) {
    setFieldValue("DuplicateContact", value);
  }

  public Boolean isExact() {
    return (Boolean) getFieldValue("Exact");
  }

  public void setExact(Boolean value) {
    setFieldValue("Exact", value);
  }

  public DuplicateContactBatchRun getBatchRun() {
    return (DuplicateContactBatchRun) getLinkValue("BatchRun");
  }

  public void setBatchRun(DuplicateContactBatchRun value) {
    setLinkValue("BatchRun", value);
  }

  public Key getBatchRunID() {
    return (Key) getFieldValues().get("BatchRun");
  }

  public void setBatchRunID(Key value) {
    setFieldValue("BatchRun", value);
  }

  public ABContact getKeptContact() {
    return ((DuplicateContactPairImpl) impl()).getKeptContact();
  }

  public ABContact getRetiredContact() {
    return ((DuplicateContactPairImpl) impl()).getRetiredContact();
  }
}
