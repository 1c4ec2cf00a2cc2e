// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ArchiveFailure extends KeyableBean {
  public static final EntityTypeRef<ArchiveFailure> TYPE = new EntityTypeRef<>(ArchiveFailure.class, KeyableBean.TYPE);

  public ArchiveFailure(Bundle bundle) {
    super(bundle);
  }
}
