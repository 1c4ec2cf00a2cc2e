// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import com.elnovio.pl.system.entity.ResyncEvent;

/** The internal view of a bean that raises events, implemented by that entity. */
public interface EventAwareInternal {
  void addEvent(ResyncEvent event);
}
