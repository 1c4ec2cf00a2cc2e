// Stand-in for the host platform's generated entity interface of this name.
package entity;

import gw.pl.persistence.core.Bean;

/** An entity that raises named events, which the messaging turns into messages at commit. */
public interface EventAware extends Bean {
  void addEvent(String eventName);

  /** The events raised since the last commit: names and resync events, in order. */
  java.util.List<Object> getAddedEvents();
}
