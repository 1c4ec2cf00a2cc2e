// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.messaging.impl;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.KeyableBean;
import entity.Message;
import entity.MessageContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The platform half of a MessageContext: the event, destination and root it was made for, and the
 * messages created in it (in the context's bundle, with the event name, destination ID, payload
 * and root set).
 */
public class MessageContextImpl {
  private final MessageContext _owner;
  private final List<Message> _messages = new ArrayList<>();
  private String _eventName;
  private int _destId;
  private KeyableBean _root;

  public MessageContextImpl(MessageContext owner) {
    _owner = owner;
  }

  protected MessageContext getOwner() {
    return _owner;
  }

  public void init(String eventName, int destId, KeyableBean root) {
    _eventName = eventName;
    _destId = destId;
    _root = root;
  }

  public String getEventName() {
    return _eventName;
  }

  public int getDestID() {
    return _destId;
  }

  public KeyableBean getRoot() {
    return _root;
  }

  public List<Message> getMessages() {
    return Collections.unmodifiableList(_messages);
  }

  protected Message createBaseMessage(String payload) {
    Message message = PLDependencies.getMessageGenerator().newMessage(_owner.getBundle());
    message.setFieldValue("Payload", payload);
    message.setFieldValue("EventName", _eventName);
    message.setFieldValue("DestinationID", _destId);
    ((MessageImpl) message.impl()).setMessageRoot(_root);
    _messages.add(message);
    return message;
  }

  /** A new message with the payload of the given one. */
  protected Message createBaseMessage(Message original) {
    return createBaseMessage((String) original.getFieldValue("Payload"));
  }
}
