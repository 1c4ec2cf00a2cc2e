// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.community;

import entity.SecurityZone;

public class SecurityZoneFinder {
  /** The zone new groups get: the first one saved; null if none. */
  public SecurityZone findDefaultSecurityZone() {
    return CommunityRows.first(SecurityZone.TYPE.get());
  }
}
