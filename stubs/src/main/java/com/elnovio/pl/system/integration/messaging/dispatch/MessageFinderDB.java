// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.dispatch;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Message;

import gw.internal.entity.Database;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Reads the committed messages of a destination, oldest first. */
public class MessageFinderDB implements MessageFinder {
  public List<Message> findMessages(int destId) {
    List<Message> messages = new ArrayList<>();
    EntityBundleImpl bundle = EntityBundleImpl.getSharedInstance();
    for (Map<String, Object> row : Database.get().rows(Message.TYPE.get())) {
      if (Objects.equals(row.get("DestinationID"), destId)) {
        messages.add((Message) bundle.load((Key) row.get("ID"), row));
      }
    }
    return messages;
  }

  /** The Message column path that names the primary object of the destination; none by default. */
  protected QueryColumnBeanPath getPrimaryObjectNameBeanPath(int destId) {
    return null;
  }
}
