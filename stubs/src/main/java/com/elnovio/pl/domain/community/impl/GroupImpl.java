// Stand-in for the host platform's type of this name: the base of the Group entity's Impl.
package com.elnovio.pl.domain.community.impl;

import entity.Group;

import gw.pl.persistence.core.Bundle;

public class GroupImpl {
  private final Group _owner;

  public GroupImpl(Group owner) {
    _owner = owner;
  }

  public Group getOwner() {
    return _owner;
  }

  public Bundle getBundle() {
    return _owner.getBundle();
  }

  /** Called when a new group is made; the platform sets nothing of its own. */
  public void initNew() {
  }
}
