// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.events;

import entity.KeyableBean;

/** An event fired on a bean: its name and the bean at the top of its graph. */
public class EventDescriptor {
  private final String _eventName;
  private final KeyableBean _topLevelObject;

  public EventDescriptor(String eventName, KeyableBean topLevelObject) {
    _eventName = eventName;
    _topLevelObject = topLevelObject;
  }

  public String getEventName() {
    return _eventName;
  }

  public KeyableBean getTopLevelObject() {
    return _topLevelObject;
  }
}
