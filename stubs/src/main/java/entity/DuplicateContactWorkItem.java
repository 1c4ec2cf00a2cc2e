// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.DuplicateContactWorkItemInternal;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class DuplicateContactWorkItem extends WorkItem implements DuplicateContactWorkItemInternal {
  public static final EntityTypeRef<DuplicateContactWorkItem> TYPE = new EntityTypeRef<>(DuplicateContactWorkItem.class, WorkItem.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> BATCHRUN_PROP = TYPE.link("BatchRun", DuplicateContactBatchRun.class);
  public static final PropertyRef<IColumnPropertyInfo> NUMBEROFRESULTS_PROP = TYPE.column("NumberOfResults", Integer.class);

  public DuplicateContactWorkItem(Bundle bundle) {
    super(bundle);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public DuplicateContactBatchRun getBatchRun() {
    return (DuplicateContactBatchRun) getLinkValue("BatchRun");
  }

  public void setBatchRun(DuplicateContactBatchRun value) {
    setLinkValue("BatchRun", value);
  }

  public Integer getNumberOfResults() {
    return (Integer) getFieldValue("NumberOfResults");
  }

  public void setNumberOfResults(Integer value) {
    setFieldValue("NumberOfResults", value);
  }

  public Key getABContactID() {
    return (Key) getFieldValues().get("ABContact");
  }

  public void setABContactID(Key value) {
    setFieldValue("ABContact", value);
  }

  public Key getBatchRunID() {
    return (Key) getFieldValues().get("BatchRun");
  }

  public void setBatchRunID(Key value) {
    setFieldValue("BatchRun", value);
  }
}
