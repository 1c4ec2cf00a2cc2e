package com.elnovio.ab.domain.geodata.geocode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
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
    address(bundle, true, GeocodeStatus.TC_NONE);
    address(bundle, false, GeocodeStatus.TC_NONE);
    address(bundle, true, null);
    bundle.commit();

    WorkQueue<?, ?> queue = (WorkQueue<?, ?>) new ABMaintenanceToolsImpl().startBatchProcess("ABGeocode");
    assertEquals(1, queue.getProcessedCount() + queue.getFailedCount());
  }

  private static Address address(Bundle bundle, boolean batchGeocode, GeocodeStatus status) {
    Address address = new Address(bundle);
    address.setAddressLine1("1 Main St");
    address.setBatchGeocode(batchGeocode);
    address.setGeocodeStatus(status);
    return address;
  }
}
