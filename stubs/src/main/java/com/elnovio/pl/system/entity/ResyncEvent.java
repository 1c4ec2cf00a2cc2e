// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity;

import gw.pl.persistence.core.Key;

/** An event asking a destination to resynchronize a primary object. */
public class ResyncEvent {
  private final String _name;
  private final int _destinationID;
  private final Key _primaryObjectID;

  public ResyncEvent(String name, int destinationID, Key primaryObjectID) {
    _name = name;
    _destinationID = destinationID;
    _primaryObjectID = primaryObjectID;
  }

  public String getName() {
    return _name;
  }

  public int getDestinationID() {
    return _destinationID;
  }

  public Key getPrimaryObjectID() {
    return _primaryObjectID;
  }
}
