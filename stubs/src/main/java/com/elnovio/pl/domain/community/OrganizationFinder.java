// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.community;

import entity.Organization;

public class OrganizationFinder {
  /** The organization of the company running the application: the first one saved; null if none. */
  public Organization findCarrierOrganization() {
    return CommunityRows.first(Organization.TYPE.get());
  }
}
