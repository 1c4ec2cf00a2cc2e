// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABCompanyVendorImpl;
import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ABCompanyVendor extends ABCompany implements gw.ab.addressbook.entity.ABCompanyVendor {
  public static final EntityTypeRef<ABCompanyVendor> TYPE = new EntityTypeRef<>(ABCompanyVendor.class, ABCompany.TYPE);

  public ABCompanyVendor(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABCompanyVendorImpl(this);
  }
}
