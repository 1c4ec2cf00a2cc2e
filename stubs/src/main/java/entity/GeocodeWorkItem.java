// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

import typekey.WorkItemStatusType;

public class GeocodeWorkItem extends KeyableBean implements WorkItem {
  public static final EntityTypeRef<GeocodeWorkItem> TYPE = new EntityTypeRef<>(GeocodeWorkItem.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> CREATIONTIME_PROP = TYPE.column("CreationTime", Date.class);
  public static final PropertyRef<IColumnPropertyInfo> LASTUPDATETIME_PROP = TYPE.column("LastUpdateTime", Date.class);
  public static final PropertyRef<ITypekeyPropertyInfo> STATUS_PROP = TYPE.typekey("Status", WorkItemStatusType.class);
  public static final PropertyRef<IColumnPropertyInfo> EXCEPTION_PROP = TYPE.varchar("Exception", 1333);

  public GeocodeWorkItem(Bundle bundle) {
    super(bundle);
  }

  public Date getCreationTime() {
    return (Date) getFieldValue("CreationTime");
  }

  public void setCreationTime(Date value) {
    setFieldValue("CreationTime", value);
  }

  public Date getLastUpdateTime() {
    return (Date) getFieldValue("LastUpdateTime");
  }

  public void setLastUpdateTime(Date value) {
    setFieldValue("LastUpdateTime", value);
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
