// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ArchiveFailureDetails extends KeyableBean {
  public static final EntityTypeRef<ArchiveFailureDetails> TYPE = new EntityTypeRef<>(ArchiveFailureDetails.class, KeyableBean.TYPE);

  public ArchiveFailureDetails(Bundle bundle) {
    super(bundle);
  }
}
