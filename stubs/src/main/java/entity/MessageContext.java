// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.messaging.impl.MessageContextCoreExtMethods;
import com.elnovio.ab.domain.messaging.impl.MessageContextCoreExtMethodsImpl;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

/** The context of one event being turned into messages; never written to the database. */
public class MessageContext extends KeyableBean implements MessageContextCoreExtMethods {
  public static final EntityTypeRef<MessageContext> TYPE = new EntityTypeRef<>(MessageContext.class, KeyableBean.TYPE);

  public MessageContext(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  protected Object createImpl() {
    return new MessageContextCoreExtMethodsImpl(this);
  }

  /** The bean the event was raised on. */
  public KeyableBean getRoot() {
    return ((MessageContextCoreExtMethodsImpl) impl()).getRoot();
  }

  public String getEventName() {
    return ((MessageContextCoreExtMethodsImpl) impl()).getEventName();
  }

  public int getDestID() {
    return ((MessageContextCoreExtMethodsImpl) impl()).getDestID();
  }

  public Message createMessage(String payload) {
    return ((MessageContextCoreExtMethodsImpl) impl()).createMessage(payload);
  }

  public Message createMessage(Message message) {
    return ((MessageContextCoreExtMethodsImpl) impl()).createMessage(message);
  }

  public Message createPersonalDataPurgeMessage(String payload) {
    return ((MessageContextCoreExtMethodsImpl) impl()).createPersonalDataPurgeMessage(payload);
  }
}
