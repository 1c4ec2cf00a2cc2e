// Stand-in for the host platform's type of this name.
package gw.api.server;

import com.elnovio.pl.system.server.InitTab;

/** What the server offers at a run level: maintenance is the server up without daemons or users. */
public enum AvailabilityLevel {
  MAINTENANCE(InitTab.RunLevel.NODAEMONS),
  DAEMONS(InitTab.RunLevel.DAEMONS),
  MULTIUSER(InitTab.RunLevel.MULTIUSER);

  private final InitTab.RunLevel _runlevel;

  AvailabilityLevel(InitTab.RunLevel runlevel) {
    _runlevel = runlevel;
  }

  public InitTab.RunLevel getRunlevel() {
    return _runlevel;
  }

  /** The level of the run level, or null when the server is down. */
  public static AvailabilityLevel getAvailabilityLevel(InitTab.RunLevel runlevel) {
    for (AvailabilityLevel level : values()) {
      if (level._runlevel == runlevel) {
        return level;
      }
    }
    return null;
  }
}
