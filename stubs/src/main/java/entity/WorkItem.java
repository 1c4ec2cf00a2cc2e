// Stand-in for the host platform's generated base of the work item entities.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.WorkItemStatusType;

/**
 * A work queue's item. Each work item entity has its own table, with the Status and Exception
 * columns the queue writes.
 */
public abstract class WorkItem extends KeyableBean {
  public static final EntityTypeRef<WorkItem> TYPE = EntityTypeRef.base(WorkItem.class, KeyableBean.TYPE);
  public static final PropertyRef<ITypekeyPropertyInfo> STATUS_PROP = TYPE.typekey("Status", WorkItemStatusType.class);
  public static final PropertyRef<IColumnPropertyInfo> EXCEPTION_PROP = TYPE.varchar("Exception", 1333);

  protected WorkItem(Bundle bundle) {
    super(bundle);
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
