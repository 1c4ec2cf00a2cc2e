// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

/** The internal view of a Contact. */
public interface ContactInternal {
  void setDoNotDestroy(Boolean value);
}
