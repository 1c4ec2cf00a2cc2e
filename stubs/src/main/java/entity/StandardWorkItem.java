// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

/** A work item whose target is the ID value of an entity row. */
public class StandardWorkItem extends WorkItem {
  public static final EntityTypeRef<StandardWorkItem> TYPE = new EntityTypeRef<>(StandardWorkItem.class, WorkItem.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> TARGET_PROP = TYPE.column("Target", Long.class);

  public StandardWorkItem(Bundle bundle) {
    super(bundle);
  }

  public Long getTarget() {
    return (Long) getFieldValue("Target");
  }

  public void setTarget(Long value) {
    setFieldValue("Target", value);
  }
}
