/*
 * Defines the work queue for the geocode batch process type. Its finder selects the keys of
 * addresses whose geocode status is none and whose batch-geocode flag is true. It accepts every
 * key it finds for processing.
 */
package com.elnovio.ab.domain.geodata.geocode;

import com.elnovio.pl.domain.geodata.geocode.GeocodeWorkQueue;
import com.elnovio.pl.system.workqueue.WorkQueueTargetFinder;

import entity.Address;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.core.Key;

import java.util.Iterator;

import typekey.BatchProcessType;
import typekey.GeocodeStatus;

public class ABGeocodeWorkQueue extends GeocodeWorkQueue
{
  public ABGeocodeWorkQueue() {
    super(BatchProcessType.TC_ABGEOCODE);
  }
  
  public WorkQueueTargetFinder<Key> getFinder(Object... targets) {
    return new WorkQueueTargetFinder<Key>() {
      public Iterator<Key> findTargets() {
        Query<Address> addressQuery = Queries.createQuery(Address.TYPE.get());
        // The status property comes from the base work queue, so this query follows whatever
        // property that class exposes.
        addressQuery.compare(getGeocodeStatusProperty(), Relop.Equals, GeocodeStatus.TC_NONE);
        addressQuery.compare(Address.BATCHGEOCODE_PROP.get(), Relop.Equals, true);
        return addressQuery.select().keyIterator();
      }

      public boolean shouldProcessItem(Key target) {
        // There is no per-item filtering. Each key from findTargets is processed.
        return true;
      }
    };
  }
  
}
