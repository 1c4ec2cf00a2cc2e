// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.community.impl.GroupCoreExtMethods;
import com.elnovio.ab.domain.community.impl.GroupCoreExtMethodsImpl;

import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

public class Group extends KeyableBean implements GroupCoreExtMethods {
  public static final EntityTypeRef<Group> TYPE = new EntityTypeRef<>(Group.class, KeyableBean.TYPE, true);
  public static final PropertyRef<ILinkPropertyInfo> ORGANIZATION_PROP = TYPE.link("Organization", Organization.class);
  public static final PropertyRef<ILinkPropertyInfo> SECURITYZONE_PROP = TYPE.link("SecurityZone", SecurityZone.class);
  public static final PropertyRef<IArrayPropertyInfo> USERS_PROP = TYPE.array("Users", GroupUser.class, "Group");

  public Group(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new GroupCoreExtMethodsImpl(this);
  }

  public Organization getOrganization() {
    return (Organization) getLinkValue("Organization");
  }

  public void setOrganization(Organization value) {
    setLinkValue("Organization", value);
  }

  public SecurityZone getSecurityZone() {
    return (SecurityZone) getLinkValue("SecurityZone");
  }

  public void setSecurityZone(SecurityZone value) {
    setLinkValue("SecurityZone", value);
  }

  public GroupUser[] getUsers() {
    return getArray("Users");
  }

  public OrganizationSelection makeOrganizationSelection() {
    return ((GroupCoreExtMethodsImpl) impl()).makeOrganizationSelection();
  }
}
