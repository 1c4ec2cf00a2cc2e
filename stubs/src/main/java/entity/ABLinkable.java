// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bean;

/** An entity with a LinkID that other systems use to refer to it; each implementing entity declares LinkID. */
public interface ABLinkable extends gw.ab.addressbook.entity.ABLinkable, Bean {
  EntityTypeRef<ABLinkable> TYPE = new EntityTypeRef<>(ABLinkable.class, null);
  String LINKID_DEFAULT = "unset";
  PropertyRef<IColumnPropertyInfo> LINKID_DYNPROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);

  String getLinkID();
}
