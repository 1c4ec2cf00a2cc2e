// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactTagInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactTagImpl;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ABContactTag extends ABLinkableBean implements ABContactTagInternal, gw.ab.addressbook.entity.ABContactTag {
  public static final EntityTypeRef<ABContactTag> TYPE = new EntityTypeRef<>(ABContactTag.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<ITypekeyPropertyInfo> TYPE_PROP = TYPE.typekey("Type", typekey.ContactTagType.class);
  public static final PropertyRef<IColumnPropertyInfo> LINKID_PROP = TYPE.column("LinkID", String.class, LINKID_DEFAULT);

  public ABContactTag(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactTagImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public typekey.ContactTagType getType() {
    return (typekey.ContactTagType) getFieldValue("Type");
  }

  public void setType(typekey.ContactTagType value) {
    setFieldValue("Type", value);
  }

  public void setPublicID(String publicID) {
    ((ABContactTagImpl) impl()).setPublicID(publicID);
  }
}
