// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.MessageHistoryInternal;

import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

public class MessageHistory extends KeyableBean implements MessageHistoryInternal {
  public static final EntityTypeRef<MessageHistory> TYPE = new EntityTypeRef<>(MessageHistory.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);

  public MessageHistory(Bundle bundle) {
    super(bundle);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }
}
