// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

public class PendingContactUpdate extends PendingContactChange {
  public static final EntityTypeRef<PendingContactUpdate> TYPE = new EntityTypeRef<>(PendingContactUpdate.class, PendingContactChange.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> CHANGEXML_PROP = TYPE.column("ChangeXML", String.class);

  public PendingContactUpdate(Bundle bundle) {
    super(bundle);
  }

  public String getChangeXML() {
    return (String) getFieldValue("ChangeXML");
  }

  public void setChangeXML(String value) {
    setFieldValue("ChangeXML", value);
  }
}
