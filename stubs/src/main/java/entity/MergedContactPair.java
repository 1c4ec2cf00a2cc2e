// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.MergedContactPairInternal;
import com.elnovio.ab.domain.addressbook.impl.MergedContactPairImpl;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class MergedContactPair extends KeyableBean implements MergedContactPairInternal, gw.ab.addressbook.entity.MergedContactPair {
  public static final EntityTypeRef<MergedContactPair> TYPE = new EntityTypeRef<>(MergedContactPair.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> KEPTCONTACT_PROP = TYPE.link("KeptContact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> RETIREDCONTACT_PROP = TYPE.link("RetiredContact", ABContact.class);

  public MergedContactPair(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new MergedContactPairImpl(this);
  }

  public ABContact getKeptContact() {
    return (ABContact) getLinkValue("KeptContact");
  }

  public void setKeptContact(ABContact value) {
    setLinkValue("KeptContact", value);
  }

  public ABContact getRetiredContact() {
    return (ABContact) getLinkValue("RetiredContact");
  }

  public void setRetiredContact(ABContact value) {
    setLinkValue("RetiredContact", value);
  }
}
