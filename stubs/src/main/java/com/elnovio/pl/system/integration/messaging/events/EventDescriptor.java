// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.events;

import entity.KeyableBean;

/**
 * An event fired on a bean: its name, the bean at the top of its graph, and the one destination
 * it is for (null: every destination that listens to it).
 */
public class EventDescriptor {
  private final String _eventName;
  private final KeyableBean _topLevelObject;
  private final Integer _destinationID;

  public EventDescriptor(String eventName, KeyableBean topLevelObject) {
    this(eventName, topLevelObject, null);
  }

  public EventDescriptor(String eventName, KeyableBean topLevelObject, Integer destinationID) {
    _eventName = eventName;
    _topLevelObject = topLevelObject;
    _destinationID = destinationID;
  }

  public boolean isFor(int destId) {
    return _destinationID == null || _destinationID == destId;
  }

  public String getEventName() {
    return _eventName;
  }

  public KeyableBean getTopLevelObject() {
    return _topLevelObject;
  }
}
