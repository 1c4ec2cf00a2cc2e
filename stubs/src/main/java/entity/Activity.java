// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.activity.impl.ActivityCoreExtMethodsImpl;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class Activity extends KeyableBean {
  public static final EntityTypeRef<Activity> TYPE = new EntityTypeRef<>(Activity.class, KeyableBean.TYPE, true);

  public Activity(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ActivityCoreExtMethodsImpl(this);
  }
}
