// Stand-in for the host platform's type of this name: the base of a root entity's Impl.
package com.elnovio.pl.domain.extract.impl;

import entity.RootInfo;

public class RootInfoImpl {
  private final RootInfo _owner;

  public RootInfoImpl(RootInfo owner) {
    _owner = owner;
  }

  public RootInfo getOwner() {
    return _owner;
  }
}
