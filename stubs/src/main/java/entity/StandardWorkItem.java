// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.WorkItemStatusType;

/** A work item whose target is the ID value of an entity row. */
public class StandardWorkItem extends KeyableBean implements WorkItem {
  public static final EntityTypeRef<StandardWorkItem> TYPE = new EntityTypeRef<>(StandardWorkItem.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> TARGET_PROP = TYPE.column("Target", Long.class);
  public static final PropertyRef<ITypekeyPropertyInfo> STATUS_PROP = TYPE.typekey("Status", WorkItemStatusType.class);
  public static final PropertyRef<IColumnPropertyInfo> EXCEPTION_PROP = TYPE.varchar("Exception", 1333);

  public StandardWorkItem(Bundle bundle) {
    super(bundle);
  }

  public Long getTarget() {
    return (Long) getFieldValue("Target");
  }

  public void setTarget(Long value) {
    setFieldValue("Target", value);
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
}
