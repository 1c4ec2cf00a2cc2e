// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.bundle;

/** Implemented by an entity's Impl; the bundle calls it at commit. */
public interface RemoveCallback {
  void beforeRemove();
}
