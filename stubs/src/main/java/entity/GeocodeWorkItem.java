// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

public class GeocodeWorkItem extends WorkItem {
  public static final EntityTypeRef<GeocodeWorkItem> TYPE = new EntityTypeRef<>(GeocodeWorkItem.class, WorkItem.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> CREATIONTIME_PROP = TYPE.column("CreationTime", Date.class);
  public static final PropertyRef<IColumnPropertyInfo> LASTUPDATETIME_PROP = TYPE.column("LastUpdateTime", Date.class);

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
}
