// Stand-in for the host platform's type of this name: the base of the Group entity's Impl.
package com.elnovio.pl.domain.community.impl;

import com.elnovio.pl.system.entity.proxy.AbstractKeyableBeanProxy;

import entity.Group;

public class GroupImpl extends AbstractKeyableBeanProxy {
  public GroupImpl(Group owner) {
    super(owner);
  }

  public Group getOwner() {
    return (Group) super.getOwner();
  }
}
