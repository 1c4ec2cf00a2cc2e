// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.Arrays;
import java.util.List;

public class SpecialistService extends KeyableBean {
  public static final EntityTypeRef<SpecialistService> TYPE = new EntityTypeRef<>(SpecialistService.class, KeyableBean.TYPE, true);
  public static final PropertyRef<IColumnPropertyInfo> CODE_PROP = TYPE.varchar("Code", 64);
  public static final PropertyRef<IColumnPropertyInfo> NAME_PROP = TYPE.varchar("Name", 255);
  public static final PropertyRef<IColumnPropertyInfo> DESCRIPTION_PROP = TYPE.varchar("Description", 1000);
  public static final PropertyRef<ILinkPropertyInfo> PARENT_PROP = TYPE.link("Parent", SpecialistService.class);
  public static final PropertyRef<IArrayPropertyInfo> CHILDREN_PROP = TYPE.array("Children", SpecialistService.class, "Parent");

  public SpecialistService(Bundle bundle) {
    super(bundle);
  }

  public String getCode() {
    return (String) getFieldValue("Code");
  }

  public void setCode(String value) {
    setFieldValue("Code", value);
  }

  public String getName() {
    return (String) getFieldValue("Name");
  }

  public String getDisplayName() {
    return getName() != null ? getName() : super.getDisplayName();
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

  public SpecialistService getParent() {
    return (SpecialistService) getLinkValue("Parent");
  }

  public void setParent(SpecialistService value) {
    setLinkValue("Parent", value);
  }

  /** The services directly below this one. */
  public List<SpecialistService> getChildren() {
    return Arrays.asList(this.<SpecialistService>getArray("Children"));
  }
}
