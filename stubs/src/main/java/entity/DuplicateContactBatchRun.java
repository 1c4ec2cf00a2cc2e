// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

public class DuplicateContactBatchRun extends KeyableBean {
  public static final EntityTypeRef<DuplicateContactBatchRun> TYPE = new EntityTypeRef<>(DuplicateContactBatchRun.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> LASTRUNTIME_PROP = TYPE.column("LastRunTime", Date.class);

  public DuplicateContactBatchRun(Bundle bundle) {
    super(bundle);
  }

  public Date getLastRunTime() {
    return (Date) getFieldValue("LastRunTime");
  }

  public void setLastRunTime(Date value) {
    setFieldValue("LastRunTime", value);
  }
}
