// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABCompanyImpl;
import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

public class ABCompany extends ABContact implements gw.ab.addressbook.entity.ABCompany {
  public static final EntityTypeRef<ABCompany> TYPE = new EntityTypeRef<>(ABCompany.class, ABContact.TYPE);

  public ABCompany(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABCompanyImpl(this);
  }
}
