// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.messaging.impl;

import entity.KeyableBean;
import entity.Message;

/** The platform half of a Message: the root bean the message was made for. */
public class MessageImpl {
  private final Message _owner;
  private KeyableBean _messageRoot;

  public MessageImpl(Message owner) {
    _owner = owner;
  }

  protected Message getOwner() {
    return _owner;
  }

  public void setMessageRoot(KeyableBean messageRoot) {
    _messageRoot = messageRoot;
  }

  public KeyableBean getMessageRoot() {
    return _messageRoot;
  }
}
