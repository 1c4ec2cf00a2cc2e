// Stand-in for the host platform's type of this name.
package com.elnovio.pl.web.config;

import com.elnovio.pl.web.navigation.Location;

public class PCFTypeUtil {
  /** The navigator's location behind a page's location (they are one object here); null for null. */
  public static Location getLocationWidget(pcf.api.Location location) {
    return (Location) location;
  }
}
