// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.community;

import entity.Group;

public class GroupFinder {
  /** The top of the group tree the current user sees: the first group saved; null if none. */
  public Group findRootGroupForCurrentUser() {
    return CommunityRows.first(Group.TYPE.get());
  }
}
