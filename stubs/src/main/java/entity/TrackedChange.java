// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.history.impl.TrackedChangeImpl;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

public class TrackedChange extends KeyableBean implements gw.ab.history.entity.TrackedChange {
  public static final EntityTypeRef<TrackedChange> TYPE = new EntityTypeRef<>(TrackedChange.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> HISTORY_PROP = TYPE.link("History", History.class);
  public static final PropertyRef<IColumnPropertyInfo> FIELD_PROP = TYPE.varchar("Field", 255);
  public static final PropertyRef<IColumnPropertyInfo> DISPLAYKEY_PROP = TYPE.varchar("DisplayKey", 255);
  public static final PropertyRef<IColumnPropertyInfo> OLDVALUE_PROP = TYPE.varchar("OldValue", 1333);
  public static final PropertyRef<IColumnPropertyInfo> NEWVALUE_PROP = TYPE.varchar("NewValue", 1333);

  public TrackedChange(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new TrackedChangeImpl(this);
  }

  public History getHistory() {
    return (History) getLinkValue("History");
  }

  public void setHistory(History value) {
    setLinkValue("History", value);
  }

  public String getField() {
    return (String) getFieldValue("Field");
  }

  public void setField(String value) {
    setFieldValue("Field", value);
  }

  public String getDisplayKey() {
    return (String) getFieldValue("DisplayKey");
  }

  public void setDisplayKey(String value) {
    setFieldValue("DisplayKey", value);
  }

  public String getOldValue() {
    return (String) getFieldValue("OldValue");
  }

  public void setOldValue(String value) {
    setFieldValue("OldValue", value);
  }

  public String getNewValue() {
    return (String) getFieldValue("NewValue");
  }

  public void setNewValue(String value) {
    setFieldValue("NewValue", value);
  }

  public String getChangedField() {
    return ((TrackedChangeImpl) impl()).getChangedField();
  }
}
