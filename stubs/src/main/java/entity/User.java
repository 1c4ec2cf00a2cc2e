// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.community.impl.UserCoreExtMethods;
import com.elnovio.ab.domain.community.impl.UserCoreExtMethodsImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.Database;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class User extends KeyableBean implements UserCoreExtMethods, com.elnovio.pl.system.internal.UserInternal {
  public static final EntityTypeRef<User> TYPE = new EntityTypeRef<>(User.class, KeyableBean.TYPE, true);
  public static final PropertyRef<IColumnPropertyInfo> USERNAME_PROP = TYPE.varchar("UserName", 255);
  public static final PropertyRef<ILinkPropertyInfo> ORGANIZATION_PROP = TYPE.link("Organization", Organization.class);
  /** The user's group memberships, which go when the user is removed. */
  public static final PropertyRef<IArrayPropertyInfo> GROUPUSERS_PROP = TYPE.ownedArray("GroupUsers", GroupUser.class, "User");
  /** The current user, as the platform knows it. */
  public static final Util util = new Util();

  public User(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new UserCoreExtMethodsImpl(this);
  }

  public String getUserName() {
    return (String) getFieldValue("UserName");
  }

  public void setUserName(String value) {
    setFieldValue("UserName", value);
  }

  public Organization getOrganization() {
    return (Organization) getLinkValue("Organization");
  }

  public void setOrganization(Organization value) {
    setLinkValue("Organization", value);
  }

  /** The user name, when the user has one. */
  public String getDisplayName() {
    return getUserName() != null ? getUserName() : super.getDisplayName();
  }

  public GroupUser[] getAllGroupUsersAsArray() {
    return ((UserCoreExtMethodsImpl) impl()).getAllGroupUsersAsArray();
  }

  /** The committed groups this user is a member of (retired groups left out). */
  public Set<Group> getAllGroups() {
    Set<Group> groups = new LinkedHashSet<>();
    for (Map<String, Object> row : Database.get().rows(GroupUser.TYPE.get())) {
      if (getID().equals(row.get("User"))) {
        Group group = (Group) getBundle().loadBean((Key) row.get("Group"));
        if (group != null && !group.isRetired()) {
          groups.add(group);
        }
      }
    }
    return groups;
  }

  public static class Util {
    public User getCurrentUser() {
      return PLDependencies.getCommonDependencies().getCurrentUser();
    }
  }

  /** Whether the user's roles grant the permission; the bean plays no part. */
  public boolean hasCustomPermission(gw.pl.persistence.core.Bean bean, typekey.SystemPermissionType permission) {
    return com.elnovio.pl.system.security.UserRoles.hasPermission(this, permission.getCode());
  }
}
