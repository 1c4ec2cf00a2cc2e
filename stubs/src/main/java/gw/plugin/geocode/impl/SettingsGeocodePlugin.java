// Stand-in for the host platform's geocoding service, as an implementation of its GeocodePlugin.
package gw.plugin.geocode.impl;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.Address;

import gw.plugin.geocode.GeocodePlugin;

import typekey.GeocodeStatus;

/**
 * Geocodes an address the way a proximity search geocodes its centre, from the points the
 * settings give ("geocode.&lt;postal code or city&gt;=latitude,longitude"); no network.
 */
public class SettingsGeocodePlugin implements GeocodePlugin {
  public GeocodeStatus geocodeAddress(Address address) {
    InternalMethods.asAddressInternal(address).geocodeForProximitySearch();
    return address.getGeocodeStatus();
  }
}
