// Stand-in for the host platform's type of this name: the base of the User entity's Impl.
package com.elnovio.pl.domain.community.impl;

import entity.User;

import gw.pl.persistence.core.Bundle;

public class UserImpl {
  private final User _owner;

  public UserImpl(User owner) {
    _owner = owner;
  }

  public User getOwner() {
    return _owner;
  }

  public Bundle getBundle() {
    return _owner.getBundle();
  }

  /** Called when a new user is made; the platform sets nothing of its own. */
  public void initNew() {
  }
}
