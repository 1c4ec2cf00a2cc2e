// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.entity.SpatialPoint;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.internal.AddressInternal;

import entity.Address;

import java.util.ArrayList;
import java.util.List;

import typekey.GeocodeStatus;

/**
 * The host's Impl of an Address: its display forms, the insert hook the application extends, and
 * geocoding by the application's settings ("geocode.&lt;postal code or city&gt;=latitude,longitude").
 */
public class AddressImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, AddressInternal {
  public AddressImpl(Address owner) {
    super(owner);
  }

  @Override
  protected Address getOwner() {
    return (Address) super.getOwner();
  }

  /** The host keeps no insert rule of its own for addresses; the application adds its own. */
  @Override
  public void beforeInsert() {
  }

  /**
   * "Full": every address line, city, state, postal code and country that is set, comma separated;
   * any other format: the first line and the city.
   */
  public String getDisplayName(String format) {
    Address address = getOwner();
    List<Object> parts = new ArrayList<>();
    parts.add(address.getAddressLine1());
    if ("Full".equals(format)) {
      parts.add(address.getAddressLine2());
      parts.add(address.getAddressLine3());
      parts.add(address.getCity());
      parts.add(address.getState() == null ? null : address.getState().getDisplayName());
      parts.add(address.getPostalCode());
      parts.add(address.getCountry() == null ? null : address.getCountry().getDisplayName());
    } else {
      parts.add(address.getCity());
    }
    StringBuilder name = new StringBuilder();
    for (Object part : parts) {
      if (part != null && !part.toString().isEmpty()) {
        name.append(name.length() == 0 ? "" : ", ").append(part);
      }
    }
    return name.toString();
  }

  public void markAsNotPersisting() {
    getOwner().markAsNotPersisting();
  }

  public boolean isSufficientlyCompleteToGeocode() {
    return getOwner().getPostalCode() != null || getOwner().getCity() != null;
  }

  /** Places the address at the point its postal code has in the settings, else its city's. */
  public void geocodeForProximitySearch() {
    Address address = getOwner();
    String byPostalCode = address.getPostalCode() == null ? null : AppSettings.get("geocode." + address.getPostalCode());
    String byCity = address.getCity() == null ? null : AppSettings.get("geocode." + address.getCity());
    String point = byPostalCode != null ? byPostalCode : byCity;
    address.setGeocodeStatus(byPostalCode != null ? GeocodeStatus.TC_POSTALCODE : byCity != null ? GeocodeStatus.TC_CITY : GeocodeStatus.TC_FAILURE);
    address.setSpatialPoint(point == null ? null : new SpatialPoint(Double.parseDouble(point.split(",")[0]), Double.parseDouble(point.split(",")[1])));
  }
}
