// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.geodata.geocode;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.workqueue.DistributedWorker;
import com.elnovio.pl.system.workqueue.WorkItemCreator;
import com.elnovio.pl.system.workqueue.WorkQueue;

import entity.Address;
import entity.GeocodeWorkItem;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.geocode.GeocodePlugin;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import typekey.BatchProcessType;

/** Geocodes the addresses found by the application's finder through the GeocodePlugin. */
public abstract class GeocodeWorkQueue extends WorkQueue<Key, GeocodeWorkItem> {
  private static final Logger LOG = LoggerFactory.getLogger("Application.Geocode");

  protected GeocodeWorkQueue(BatchProcessType type) {
    super(type, GeocodeWorkItem.TYPE.get());
  }

  protected IEntityPropertyInfo getGeocodeStatusProperty() {
    return Address.GEOCODESTATUS_PROP.get();
  }

  public WorkItemCreator<Key, GeocodeWorkItem> getWorkItemCreator() {
    return new WorkItemCreator<Key, GeocodeWorkItem>() {
      public GeocodeWorkItem createWorkItem(Key address, BatchProcessType queueType, Bundle bundle) {
        GeocodeWorkItem workItem = new GeocodeWorkItem(bundle);
        workItem.setFieldValue("Address", address);
        workItem.setCreationTime(new Date());
        workItem.setLastUpdateTime(workItem.getCreationTime());
        return workItem;
      }
    };
  }

  public DistributedWorker<GeocodeWorkItem> createWorker() {
    return new DistributedWorker<GeocodeWorkItem>() {
      public void processWorkItem(GeocodeWorkItem workItem) {
        if (!PLDependencies.getPluginConfig().isPluginEnabled(GeocodePlugin.class)) {
          throw new IllegalStateException("The GeocodePlugin is not enabled");
        }
        GeocodePlugin plugin = (GeocodePlugin) PLDependencies.getPluginConfig().getPlugin(GeocodePlugin.class);
        Bundle bundle = new EntityBundleImpl();
        Address address = (Address) bundle.loadBean((Key) workItem.getFieldValues().get("Address"));
        address.setFieldValue(getGeocodeStatusProperty(), plugin.geocodeAddress(address));
        bundle.commit();
      }

      public void logStackTraceForWorkItem(GeocodeWorkItem workItem, Throwable throwable) {
        LOG.error("Geocoding failed for work item " + workItem.getID(), throwable);
      }

      public void workItemFailed(GeocodeWorkItem workItem) {
        workItem.setLastUpdateTime(new Date());
        LOG.warn("Geocode work item " + workItem.getID() + " failed");
      }
    };
  }
}
