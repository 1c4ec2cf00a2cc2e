// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ActivityPattern extends KeyableBean {
  public static final EntityTypeRef<ActivityPattern> TYPE = new EntityTypeRef<>(ActivityPattern.class, KeyableBean.TYPE, true);

  public ActivityPattern(Bundle bundle) {
    super(bundle);
  }
}
