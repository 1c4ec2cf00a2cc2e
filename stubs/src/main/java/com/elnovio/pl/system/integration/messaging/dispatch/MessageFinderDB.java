// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.dispatch;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.database.impl.QueryResultImpl;

import entity.Message;

import gw.internal.entity.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Reads the committed messages of a destination, oldest first, by the name of their primary object if asked. */
public class MessageFinderDB implements MessageFinder {
  public List<Message> findMessages(int destId) {
    return findMessages(destId, null);
  }

  /** The destination's messages whose primary object has this name (all when null), oldest first. */
  public List<Message> findMessages(int destId, String primaryObjectName) {
    QueryColumnBeanPath namePath = primaryObjectName == null ? null : getPrimaryObjectNameBeanPath(destId);
    List<Message> messages = new ArrayList<>();
    for (Map<String, Object> row : Database.get().rows(Message.TYPE.get())) {
      if (Objects.equals(row.get("DestinationID"), destId)
          && (primaryObjectName == null || namePath != null && primaryObjectName.equals(namePath.valueOf(row)))) {
        messages.add((Message) QueryResultImpl.load(row));
      }
    }
    return messages;
  }

  /** The Message column path that names the primary object of the destination; none by default. */
  protected QueryColumnBeanPath getPrimaryObjectNameBeanPath(int destId) {
    return null;
  }
}
