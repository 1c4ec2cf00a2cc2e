// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.SystemPermissionType;

/** A permission a role holds: one row per role and permission type. */
public class Privilege extends KeyableBean {
  public static final EntityTypeRef<Privilege> TYPE = new EntityTypeRef<>(Privilege.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ROLE_PROP = TYPE.link("Role", Role.class);
  public static final PropertyRef<ITypekeyPropertyInfo> PERMISSION_PROP = TYPE.typekey("Permission", SystemPermissionType.class);

  public Privilege(Bundle bundle) {
    super(bundle);
  }

  public void setRole(Role value) {
    setLinkValue("Role", value);
  }

  public void setPermission(SystemPermissionType value) {
    setFieldValue("Permission", value);
  }
}
