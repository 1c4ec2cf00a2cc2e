// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

/** The internal view of an Address, served by the Address's Impl. */
public interface AddressInternal {
  void markAsNotPersisting();

  boolean isSufficientlyCompleteToGeocode();

  void geocodeForProximitySearch();
}
