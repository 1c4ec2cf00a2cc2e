// Stand-in for the host platform's type of this name: the base of the User entity's Impl.
package com.elnovio.pl.domain.community.impl;

import com.elnovio.pl.system.entity.proxy.AbstractKeyableBeanProxy;

import entity.User;

public class UserImpl extends AbstractKeyableBeanProxy {
  public UserImpl(User owner) {
    super(owner);
  }

  public User getOwner() {
    return (User) super.getOwner();
  }
}
