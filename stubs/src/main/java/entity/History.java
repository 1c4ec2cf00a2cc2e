// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.history.impl.HistoryCoreExtMethods;
import com.elnovio.ab.domain.history.impl.HistoryCoreExtMethodsImpl;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import java.util.Date;
import java.util.Map;

import typekey.CustomHistoryType;

public class History extends KeyableBean implements HistoryCoreExtMethods {
  public static final EntityTypeRef<History> TYPE = new EntityTypeRef<>(History.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> EVENTTIMESTAMP_PROP = TYPE.column("EventTimestamp", Date.class);
  public static final PropertyRef<ITypekeyPropertyInfo> CUSTOMTYPE_PROP = TYPE.typekey("CustomType", CustomHistoryType.class);
  public static final PropertyRef<IColumnPropertyInfo> DESCRIPTION_PROP = TYPE.varchar("Description", 1333);
  public static final PropertyRef<ILinkPropertyInfo> USER_PROP = TYPE.link("User", User.class);
  public static final PropertyRef<IArrayPropertyInfo> TRACKEDCHANGES_PROP = TYPE.array("TrackedChanges", TrackedChange.class, "History");

  public History(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new HistoryCoreExtMethodsImpl(this);
  }

  public Date getEventTimestamp() {
    return (Date) getFieldValue("EventTimestamp");
  }

  public void setEventTimestamp(Date value) {
    setFieldValue("EventTimestamp", value);
  }

  public CustomHistoryType getCustomType() {
    return (CustomHistoryType) getFieldValue("CustomType");
  }

  public void setCustomType(CustomHistoryType value) {
    setFieldValue("CustomType", value);
  }

  public String getDescription() {
    return (String) getFieldValue("Description");
  }

  public void setDescription(String value) {
    setFieldValue("Description", value);
  }

  public User getUser() {
    return (User) getLinkValue("User");
  }

  public void setUser(User value) {
    setLinkValue("User", value);
  }

  public TrackedChange[] getTrackedChanges() {
    return getArray("TrackedChanges");
  }

  public void addToTrackedChanges(TrackedChange element) {
    addToArray("TrackedChanges", element);
  }

  private HistoryCoreExtMethodsImpl historyMethods() {
    return (HistoryCoreExtMethodsImpl) impl();
  }

  public void createTrackedChanges(KeyableBean bean) {
    historyMethods().createTrackedChanges(bean);
  }

  public void createTrackedChanges(KeyableBean bean, Map<String, String> fieldsToTrack) {
    historyMethods().createTrackedChanges(bean, fieldsToTrack);
  }

  public void createTrackedChangesNoRestrict(KeyableBean bean, Map<String, String> fieldsToTrack) {
    historyMethods().createTrackedChangesNoRestrict(bean, fieldsToTrack);
  }

  public void createTrackedChangesNoOriginalValues(String field, String displayKey, String newValue) {
    historyMethods().createTrackedChangesNoOriginalValues(field, displayKey, newValue);
  }

  public void populateBaseFields(CustomHistoryType type, String description) {
    historyMethods().populateBaseFields(type, description);
  }

  public void populateBaseFields(CustomHistoryType type, String description, User user) {
    historyMethods().populateBaseFields(type, description, user);
  }
}
