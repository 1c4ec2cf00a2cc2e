// Stand-in for the host platform's type of this name: the pages open in a frame, the top one shown.
package com.elnovio.pl.web.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationStack {
  private final List<Location> _locations = new ArrayList<>();

  public Location getTopLocation() {
    return _locations.isEmpty() ? null : _locations.get(_locations.size() - 1);
  }

  /** The open pages, the first at the bottom. */
  public List<Location> getLocations() {
    return Collections.unmodifiableList(_locations);
  }

  public Location push(Location location) {
    _locations.add(location);
    location.setStack(this);
    return location;
  }

  public Location pop() {
    Location top = _locations.remove(_locations.size() - 1);
    top.setStack(null);
    return top;
  }

  /** Opens the location in place of all pages of the frame. */
  public Location replace(Location location) {
    while (!_locations.isEmpty()) {
      pop();
    }
    return push(location);
  }

  /** Whether the location is the top page with another page under it to go back to. */
  public boolean canPop(Location location) {
    return _locations.size() > 1 && getTopLocation() == location;
  }
}
