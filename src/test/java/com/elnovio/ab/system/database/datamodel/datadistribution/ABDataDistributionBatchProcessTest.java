/*
 * Saves three people with geocoded primary addresses and one company, runs the data distribution
 * batch process, and checks its group and custom counts. Group results are keyed by their property
 * names and custom results by their description. Each is rendered with Arrays.deepToString, so the
 * expected strings show rows of group values followed by a count.
 */
package com.elnovio.ab.system.database.datamodel.datadistribution;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.datamodel.datadistribution.CustomDataDistributionRequest;
import com.elnovio.pl.system.database.datamodel.datadistribution.DataDistributionBatchProcess;
import com.elnovio.pl.system.database.datamodel.datadistribution.RawValueGroupDistRequest;
import com.elnovio.pl.system.entity.SpatialPoint;

import entity.ABCompany;
import entity.ABPerson;
import entity.Address;

import gw.api.webservice.ab.maintenanceTools.ABMaintenanceToolsImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import typekey.GeocodeStatus;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ABDataDistributionBatchProcessTest extends StartedApplication {
  /**
   * Starts the process through the maintenance tools by name and casts the result, so a process of
   * another type fails the cast.
   */
  static DataDistributionBatchProcess run() {
    return (ABDataDistributionBatchProcess) new ABMaintenanceToolsImpl().startBatchProcess("DataDistribution");
  }

  @Test
  void distributionsCountSavedContactsAndAddresses() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    for (String[] name : new String[][]{{"Ann", "Jones"}, {"Bob", "Jones"}, {"Ann", "Smith"}}) {
      ABPerson person = new ABPerson(bundle);
      person.setFirstName(name[0]);
      person.setLastName(name[1]);
      person.setPrimaryAddress(new Address(bundle));
      // The two Joneses share postal code 12345 and Smith alone has 99999.
      person.getPrimaryAddress().setPostalCode(name[1].equals("Jones") ? "12345" : "99999");
      person.getPrimaryAddress().setSpatialPoint(new SpatialPoint(40, -75));
      person.getPrimaryAddress().setGeocodeStatus(GeocodeStatus.TC_CITY);
    }
    // The company has no primary address and no person name, and the people have no company name,
    // which gives the null groups below.
    new ABCompany(bundle).setName("Acme");
    bundle.commit();

    DataDistributionBatchProcess process = run();
    Map<String, String> groups = new HashMap<>();
    for (RawValueGroupDistRequest request : process.getGroupRequests()) {
      groups.put(Arrays.stream(request.getProperties()).map(p -> p.getName()).toList().toString(), Arrays.deepToString(request.getResults().toArray()));
    }
    // There are four contacts in all: the company falls in the null last-name group, the two
    // Joneses count 2 and Smith counts 1.
    assertEquals("[[null, 1], [Jones, 2], [Smith, 1]]", groups.get("[LastName]"));
    assertEquals("[[null, null, 1], [Jones, Ann, 1], [Jones, Bob, 1], [Smith, Ann, 1]]", groups.get("[LastName, FirstName]"));
    assertEquals("[[null, 3], [Acme, 1]]", groups.get("[Name]"));
    // Only the postal code is set, so the three addresses split 2 to 1 on postal code alone.
    assertEquals("[[null, null, null, 12345, 2], [null, null, null, 99999, 1]]", groups.get("[AddressLine1, City, State, PostalCode]"));

    Map<String, String> custom = new HashMap<>();
    for (CustomDataDistributionRequest request : process.getCustomRequests().get("ab_abcontact")) {
      custom.put(request.getDescription(), Arrays.deepToString(request.getResults().toArray()));
    }
    // The one contact without a primary address is the company.
    assertEquals("[[1]]", custom.get("# of ABContacts without primary addresses"));
    assertEquals("[[city, 3]]", custom.get("Geocoding status of all addresses"));
    assertEquals("[[city, ABPerson, 3]]", custom.get("Geocoding status of all addresses, grouped by Contact Subtype"));
    // The description is matched exactly, trailing space included.
    assertEquals("[[1, 1], [2, 1]]", custom.get("Number "));
  }
}
