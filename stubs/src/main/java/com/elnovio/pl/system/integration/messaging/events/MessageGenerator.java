// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.events;

import entity.Message;
import entity.MessageContext;

import gw.pl.persistence.core.Bundle;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** Turns fired events into messages for the destinations that listen to them. */
public interface MessageGenerator {
  /**
   * Runs the event-fired rule once per event and listening destination, with a message context
   * for that pair; commits and returns the messages the rule created.
   */
  List<Message> generateMessages(Collection<EventDescriptor> events, Consumer<MessageContext> eventFiredRule);

  /** A new message in the bundle. */
  Message newMessage(Bundle bundle);
}
