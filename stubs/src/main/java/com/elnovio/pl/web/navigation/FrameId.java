// Stand-in for the host platform's type of this name: the frames the navigator keeps.
package com.elnovio.pl.web.navigation;

public enum FrameId {
  MAIN,
  WORKSPACE
}
