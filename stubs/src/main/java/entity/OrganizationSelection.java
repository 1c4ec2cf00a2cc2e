// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

/** An organization picked on a screen; never written to the database. */
public class OrganizationSelection extends KeyableBean {
  public static final EntityTypeRef<OrganizationSelection> TYPE = new EntityTypeRef<>(OrganizationSelection.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ORGANIZATION_PROP = TYPE.link("Organization", Organization.class);

  public OrganizationSelection(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  public Organization getOrganization() {
    return (Organization) getLinkValue("Organization");
  }

  public void setOrganization(Organization value) {
    setLinkValue("Organization", value);
  }
}
