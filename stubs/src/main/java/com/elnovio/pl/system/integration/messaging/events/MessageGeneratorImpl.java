// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.events;

import com.elnovio.pl.domain.messaging.impl.MessageContextImpl;

import entity.Message;
import entity.MessageContext;

import gw.api.admin.MessageDestinationInfo;
import gw.api.admin.MessagingUtil;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/**
 * Locks the events' roots, then gives each listening destination a message context per event;
 * the messages created in a context are committed with its bundle.
 */
public abstract class MessageGeneratorImpl implements MessageGenerator {
  private final EventGenerator _eventGenerator;

  protected MessageGeneratorImpl(EventGenerator eventGenerator) {
    _eventGenerator = eventGenerator;
  }

  public List<Message> generateMessages(Collection<EventDescriptor> events, Consumer<MessageContext> eventFiredRule) {
    _eventGenerator.lockRoots(events);
    List<Message> messages = new ArrayList<>();
    for (MessageDestinationInfo destination : MessagingUtil.getDestinationInfo()) {
      for (EventDescriptor event : events) {
        if (destination.isListeningTo(event.getEventName()) && event.isFor(destination.getDestId())) {
          MessageContext context = createMessageContext();
          context.markAsNotPersisting();
          MessageContextImpl contextImpl = (MessageContextImpl) context.impl();
          contextImpl.init(event.getEventName(), destination.getDestId(), event.getTopLevelObject());
          eventFiredRule.accept(context);
          context.getBundle().commit();
          messages.addAll(contextImpl.getMessages());
        }
      }
    }
    return messages;
  }

  public Message newMessage(Bundle bundle) {
    return createNewMessage(bundle);
  }

  protected abstract Message createNewMessage(Bundle bundle);

  protected abstract MessageContext createMessageContext();
}
