// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.events;

import com.elnovio.pl.system.graph.DBLinkFactory;

import java.util.Collection;
import java.util.SortedSet;

/** Locks the root entities of a set of events before messages are made from them. */
public abstract class EventGenerator {
  private final DBLinkFactory _linkFactory;

  protected EventGenerator(DBLinkFactory linkFactory) {
    _linkFactory = linkFactory;
  }

  protected DBLinkFactory getLinkFactory() {
    return _linkFactory;
  }

  /** Finds the roots of the events and locks them, in the order of the sorted set. */
  public void lockRoots(Collection<EventDescriptor> eventDescriptors) {
    acquireLocks(getReferencedRootEntities(eventDescriptors));
  }

  protected abstract SortedSet getReferencedRootEntities(Collection eventDescriptors);

  protected abstract void acquireLocks(SortedSet roots);
}
