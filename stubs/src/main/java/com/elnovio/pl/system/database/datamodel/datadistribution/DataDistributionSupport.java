// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import com.elnovio.pl.system.database.datamodel.DBTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import typekey.DataDistributionType;

/** Files distribution requests by table name. */
public class DataDistributionSupport {
  @SuppressWarnings("unchecked")
  public void addRequestsToMap(Map map, DBTable table, List<CustomDataDistributionRequest> requests, DataDistributionType type) {
    List<CustomDataDistributionRequest> filed = (List<CustomDataDistributionRequest>) map.get(table.getName());
    if (filed == null) {
      filed = new ArrayList<>();
      map.put(table.getName(), filed);
    }
    for (CustomDataDistributionRequest request : requests) {
      if (request.getType() == type) {
        filed.add(request);
      }
    }
  }
}
