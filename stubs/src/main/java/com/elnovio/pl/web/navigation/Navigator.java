// Stand-in for the host platform's type of this name: the user's frames of open pages.
package com.elnovio.pl.web.navigation;

public class Navigator {
  private final LocationStack _main = new LocationStack();
  private final Workspace _workspace = new Workspace();

  public LocationStack getFrame(FrameId frame) {
    return frame == FrameId.WORKSPACE ? _workspace : _main;
  }

  public Workspace getWorkspace() {
    return _workspace;
  }

  /** The page shown in the main frame. */
  public Location getTopLocation() {
    return _main.getTopLocation();
  }

  public boolean canPopLocation(Location location) {
    return location != null && location.getStack() != null && location.getStack().canPop(location);
  }
}
