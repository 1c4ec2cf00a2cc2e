// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.dispatch;

import entity.Message;

import java.util.List;

/** Finds the messages kept for a destination. */
public interface MessageFinder {
  List<Message> findMessages(int destId);

  /** The destination's messages whose primary object has this name. */
  List<Message> findMessages(int destId, String primaryObjectName);
}
