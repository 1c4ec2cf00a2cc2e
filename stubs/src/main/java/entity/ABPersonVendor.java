// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABPersonVendorImpl;
import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ABPersonVendor extends ABPerson implements gw.ab.addressbook.entity.ABPersonVendor {
  public static final EntityTypeRef<ABPersonVendor> TYPE = new EntityTypeRef<>(ABPersonVendor.class, ABPerson.TYPE);

  public ABPersonVendor(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABPersonVendorImpl(this);
  }
}
