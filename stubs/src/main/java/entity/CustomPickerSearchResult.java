// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

/** One result of the custom picker; never written to the database. */
public class CustomPickerSearchResult extends KeyableBean {
  public static final EntityTypeRef<CustomPickerSearchResult> TYPE = new EntityTypeRef<>(CustomPickerSearchResult.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> NAME_PROP = TYPE.varchar("Name", 255);
  public static final PropertyRef<IColumnPropertyInfo> DESCRIPTION_PROP = TYPE.varchar("Description", 255);

  public CustomPickerSearchResult(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  public String getName() {
    return (String) getFieldValue("Name");
  }

  public void setName(String value) {
    setFieldValue("Name", value);
  }

  public String getDescription() {
    return (String) getFieldValue("Description");
  }

  public void setDescription(String value) {
    setFieldValue("Description", value);
  }
}
