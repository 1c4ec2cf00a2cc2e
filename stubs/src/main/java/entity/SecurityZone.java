// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class SecurityZone extends KeyableBean {
  public static final EntityTypeRef<SecurityZone> TYPE = new EntityTypeRef<>(SecurityZone.class, KeyableBean.TYPE, true);

  public SecurityZone(Bundle bundle) {
    super(bundle);
  }
}
