// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity;

/** A point on the earth (degrees), as stored in a spatial column. */
public final class SpatialPoint {
  private final double _latitude;
  private final double _longitude;

  public SpatialPoint(double latitude, double longitude) {
    _latitude = latitude;
    _longitude = longitude;
  }

  public double getLatitude() {
    return _latitude;
  }

  public double getLongitude() {
    return _longitude;
  }

  /** Great-circle distance in miles. */
  public double distanceTo(SpatialPoint other) {
    double la1 = Math.toRadians(_latitude);
    double la2 = Math.toRadians(other._latitude);
    double dLo = Math.toRadians(other._longitude - _longitude);
    double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLo);
    return 3958.8 * Math.acos(Math.max(-1, Math.min(1, c)));
  }

  public boolean equals(Object o) {
    return o instanceof SpatialPoint && ((SpatialPoint) o)._latitude == _latitude && ((SpatialPoint) o)._longitude == _longitude;
  }

  public int hashCode() {
    return Double.hashCode(_latitude) * 31 + Double.hashCode(_longitude);
  }
}
