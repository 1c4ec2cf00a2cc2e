// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABLegalVenueImpl;
import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ABLegalVenue extends ABPlace implements gw.ab.addressbook.entity.ABLegalVenue {
  public static final EntityTypeRef<ABLegalVenue> TYPE = new EntityTypeRef<>(ABLegalVenue.class, ABPlace.TYPE);

  public ABLegalVenue(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABLegalVenueImpl(this);
  }
}
