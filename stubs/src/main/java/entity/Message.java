// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.MessageInternal;
import com.elnovio.ab.domain.messaging.impl.MessageCoreExtMethodsImpl;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class Message extends KeyableBean implements MessageInternal {
  public static final EntityTypeRef<Message> TYPE = new EntityTypeRef<>(Message.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<IColumnPropertyInfo> PAYLOAD_PROP = TYPE.column("Payload", String.class);
  public static final PropertyRef<IColumnPropertyInfo> EVENTNAME_PROP = TYPE.varchar("EventName", 255);
  public static final PropertyRef<IColumnPropertyInfo> DESTINATIONID_PROP = TYPE.column("DestinationID", Integer.class);

  public Message(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new MessageCoreExtMethodsImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public String getPayload() {
    return (String) getFieldValue("Payload");
  }

  public void setPayload(String value) {
    setFieldValue("Payload", value);
  }

  public String getEventName() {
    return (String) getFieldValue("EventName");
  }

  public void setEventName(String value) {
    setFieldValue("EventName", value);
  }

  public Integer getDestinationID() {
    return (Integer) getFieldValue("DestinationID");
  }

  public void setDestinationID(Integer value) {
    setFieldValue("DestinationID", value);
  }

  public Key getABContactID() {
    return (Key) getFieldValues().get("ABContact");
  }

  public void setABContactID(Key value) {
    setFieldValue("ABContact", value);
  }
}
