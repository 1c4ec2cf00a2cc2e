// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bean;

/** A contact of either kind: the address book's own ABContact or a client's Contact. */
public interface CommonContact extends Bean {
  EntityTypeRef<CommonContact> TYPE = new EntityTypeRef<>(CommonContact.class, null);
}
