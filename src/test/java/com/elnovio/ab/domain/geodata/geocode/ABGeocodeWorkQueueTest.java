/*
 * Runs the ABGeocode batch and checks that it picks up only addresses that ask for batch geocoding
 * and have status NONE. Of the two picked, the one with a postal code gets a point and POSTALCODE
 * status, and the other is marked FAILURE. The address with batch geocoding off and the one with a
 * null status are left out.
 */
package com.elnovio.ab.domain.geodata.geocode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.entity.SpatialPoint;
import com.elnovio.pl.system.workqueue.WorkQueue;

import entity.Address;

import gw.api.webservice.ab.maintenanceTools.ABMaintenanceToolsImpl;
import gw.pl.persistence.core.Bundle;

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

    // Geocoded by the shipped geocoding service from the shipped points
    WorkQueue<?, ?> queue = (WorkQueue<?, ?>) new ABMaintenanceToolsImpl().startBatchProcess("ABGeocode");
    // Two of the four addresses are handled, whether they succeed or fail.
    assertEquals(2, queue.getProcessedCount() + queue.getFailedCount());
    Bundle read = new EntityBundleImpl();
    // The postal code alone is enough for the shipped service to return a point.
    assertEquals(new SpatialPoint(37.55, -122.27), ((Address) read.loadBean(wanted.getID())).getSpatialPoint());
    assertEquals(GeocodeStatus.TC_POSTALCODE, ((Address) read.loadBean(wanted.getID())).getGeocodeStatus());
    // The address with only a street line gets no point and is marked as failed.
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
