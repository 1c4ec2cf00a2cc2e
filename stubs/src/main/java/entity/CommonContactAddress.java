// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bean;

/** The join between a contact of either kind and one of its addresses. */
public interface CommonContactAddress extends Bean {
  EntityTypeRef<CommonContactAddress> TYPE = new EntityTypeRef<>(CommonContactAddress.class, null);
}
