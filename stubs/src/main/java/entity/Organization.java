// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class Organization extends KeyableBean {
  public static final EntityTypeRef<Organization> TYPE = new EntityTypeRef<>(Organization.class, KeyableBean.TYPE, true);

  public Organization(Bundle bundle) {
    super(bundle);
  }
}
