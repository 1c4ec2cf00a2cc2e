// Stand-in for the host platform's type of this name: a location with its arguments, not yet opened.
package com.elnovio.pl.web.navigation;

import com.elnovio.pl.system.dependency.PLDependencies;

import java.util.Arrays;
import java.util.List;

public class Destination {
  private final String _locationName;
  private final Object[] _args;

  public Destination(String locationName, Object... args) {
    _locationName = locationName;
    _args = args;
  }

  public String getLocationName() {
    return _locationName;
  }

  public List<Object> getArgs() {
    return Arrays.asList(_args);
  }

  /** Opens the location in the main frame in place of the pages there. */
  public Location go() {
    return navigator().getFrame(FrameId.MAIN).replace(new Location(_locationName, _args));
  }

  public Location goInMain() {
    return go();
  }

  /** Opens the location as a worksheet. */
  public Location goInWorkspace() {
    return navigator().getWorkspace().push(new Location(_locationName, _args));
  }

  /** Opens the location over the given one (a popup); closing it returns there. */
  public Location push(Location from) {
    LocationStack stack = from != null && from.getStack() != null ? from.getStack() : navigator().getFrame(FrameId.MAIN);
    return stack.push(new Location(_locationName, _args));
  }

  private Navigator navigator() {
    Navigator navigator = PLDependencies.getNavigator();
    if (navigator == null) {
      throw new IllegalStateException("No navigator to open " + _locationName + " in");
    }
    return navigator;
  }
}
