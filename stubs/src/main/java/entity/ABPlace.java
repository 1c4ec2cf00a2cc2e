// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABPlaceImpl;
import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ABPlace extends ABContact implements gw.ab.addressbook.entity.ABPlace {
  public static final EntityTypeRef<ABPlace> TYPE = new EntityTypeRef<>(ABPlace.class, ABContact.TYPE);

  public ABPlace(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABPlaceImpl(this);
  }
}
