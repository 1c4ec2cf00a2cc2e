// Stand-in for the host platform's type of this name.
package gw.plugin.geocode;

import entity.Address;

import typekey.GeocodeStatus;

/** Geocodes addresses. */
public interface GeocodePlugin {
  /** Sets the address's location when it can and returns the resulting status. */
  GeocodeStatus geocodeAddress(Address address);
}
