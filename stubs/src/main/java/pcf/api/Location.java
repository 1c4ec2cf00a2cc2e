// Stand-in for the host platform's type of this name: the page (location) a UI helper is called from.
package pcf.api;

import gw.pl.persistence.core.Bundle;

public interface Location {
  /** The bundle that holds the page's edits. */
  Bundle getBundle();

  /** Leaves the page, dropping its edits. */
  void cancel();
}
