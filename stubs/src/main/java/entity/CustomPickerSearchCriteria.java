// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

/** Criteria of the custom picker; never written to the database. */
public class CustomPickerSearchCriteria extends KeyableBean {
  public static final EntityTypeRef<CustomPickerSearchCriteria> TYPE = new EntityTypeRef<>(CustomPickerSearchCriteria.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> TEXTCOLUMN_PROP = TYPE.varchar("TextColumn", 255);

  public CustomPickerSearchCriteria(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  public String getTextColumn() {
    return (String) getFieldValue("TextColumn");
  }

  public void setTextColumn(String value) {
    setFieldValue("TextColumn", value);
  }

  /** A new result in this criteria's bundle. */
  public CustomPickerSearchResult createSearchResult() {
    return new CustomPickerSearchResult(getBundle());
  }
}
