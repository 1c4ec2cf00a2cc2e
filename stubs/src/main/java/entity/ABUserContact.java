// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ABUserContact extends ABPerson {
  public static final EntityTypeRef<ABUserContact> TYPE = new EntityTypeRef<>(ABUserContact.class, ABPerson.TYPE);

  public ABUserContact(Bundle bundle) {
    super(bundle);
  }
}
