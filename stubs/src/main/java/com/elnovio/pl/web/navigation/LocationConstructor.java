// Stand-in for the host platform's type of this name: makes destinations of one named location.
package com.elnovio.pl.web.navigation;

public class LocationConstructor {
  private final String _locationName;

  public LocationConstructor(String locationName) {
    _locationName = locationName;
    PLConstructors._allConstructors.add(this);
  }

  public String getLocationName() {
    return _locationName;
  }

  protected Destination createDestination(Object... args) {
    return new Destination(_locationName, args);
  }
}
