// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bean;

/** A relationship between two contacts of either kind. */
public interface CommonContactContact extends Bean {
  EntityTypeRef<CommonContactContact> TYPE = new EntityTypeRef<>(CommonContactContact.class, null);
}
