package com.elnovio.ab.domain.geodata.geocode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.entity.SpatialPoint;

import entity.Address;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.GeocodeStatus;

class ABGeocodeWorkQueueTest extends StartedApplication {
  @Test
  void findsUngeocodedAddressesThatAskForBatchGeocoding() {
    Bundle bundle = new EntityBundleImpl();
    Address wanted = address(bundle, true, GeocodeStatus.TC_NONE);
    wanted.setPostalCode("94404");
    Address unknown = address(bundle, true, GeocodeStatus.TC_NONE);
    address(bundle, false, GeocodeStatus.TC_NONE);
    address(bundle, true, null);
    bundle.commit();

    List<Key> targets = new ArrayList<>();
    new ABGeocodeWorkQueue().getFinder().findTargets().forEachRemaining(targets::add);
    assertEquals(List.of(wanted.getID(), unknown.getID()), targets);

    // Geocoded by the shipped geocoding service from the shipped points
    new ABGeocodeWorkQueue().run();
    Bundle read = new EntityBundleImpl();
    assertEquals(new SpatialPoint(37.55, -122.27), ((Address) read.loadBean(wanted.getID())).getSpatialPoint());
    assertEquals(GeocodeStatus.TC_POSTALCODE, ((Address) read.loadBean(wanted.getID())).getGeocodeStatus());
    assertEquals(GeocodeStatus.TC_FAILURE, ((Address) read.loadBean(unknown.getID())).getGeocodeStatus());
  }

  private static Address address(Bundle bundle, boolean batchGeocode, GeocodeStatus status) {
    Address address = new Address(bundle);
    address.setAddressLine1("1 Main St");
    address.setBatchGeocode(batchGeocode);
    address.setGeocodeStatus(status);
    return address;
  }
}
