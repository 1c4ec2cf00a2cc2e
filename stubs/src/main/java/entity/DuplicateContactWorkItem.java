// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.DuplicateContactWorkItemInternal;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import typekey.WorkItemStatusType;

public class DuplicateContactWorkItem extends KeyableBean implements WorkItem, DuplicateContactWorkItemInternal {
  public static final EntityTypeRef<DuplicateContactWorkItem> TYPE = new EntityTypeRef<>(DuplicateContactWorkItem.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> BATCHRUN_PROP = TYPE.link("BatchRun", DuplicateContactBatchRun.class);
  public static final PropertyRef<IColumnPropertyInfo> NUMBEROFRESULTS_PROP = TYPE.column("NumberOfResults", Integer.class);
  public static final PropertyRef<ITypekeyPropertyInfo> STATUS_PROP = TYPE.typekey("Status", WorkItemStatusType.class);
  public static final PropertyRef<IColumnPropertyInfo> EXCEPTION_PROP = TYPE.varchar("Exception", 1333);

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

  public WorkItemStatusType getStatus() {
    return (WorkItemStatusType) getFieldValue("Status");
  }

  public void setStatus(WorkItemStatusType value) {
    setFieldValue("Status", value);
  }

  public String getException() {
    return (String) getFieldValue("Exception");
  }

  public void setException(String value) {
    setFieldValue("Exception", value);
  }

  public Key getABContactID() {
    return (Key) getFieldValue("ABContact");
  }

  public void setABContactID(Key value) {
    setFieldValue("ABContact", value);
  }

  public Key getBatchRunID() {
    return (Key) getFieldValue("BatchRun");
  }

  public void setBatchRunID(Key value) {
    setFieldValue("BatchRun", value);
  }
}
