// Stand-in for the host platform's type of this name.
package gw.api.system.server;

import com.elnovio.pl.system.server.InitTab;

/** The server's run level. */
public final class Runlevel {
  private Runlevel() {
  }

  public static InitTab.RunLevel getCurrent() {
    return InitTab.getCurrentRunLevel();
  }
}
