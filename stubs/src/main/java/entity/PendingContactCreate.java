// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class PendingContactCreate extends PendingContactChange {
  public static final EntityTypeRef<PendingContactCreate> TYPE = new EntityTypeRef<>(PendingContactCreate.class, PendingContactChange.TYPE);

  public PendingContactCreate(Bundle bundle) {
    super(bundle);
  }
}
