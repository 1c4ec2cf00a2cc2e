/*
 * Saves two people at different map points and runs proximity searches around a postal code
 * center, once with a search spec and once without. Each search returns only the person near its
 * center. A postal code that cannot be geocoded makes the search throw.
 */
package gw.api.contact;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.entity.SpatialPoint;
import com.elnovio.pl.web.navigation.Location;

import entity.ABContactSearchCriteria;
import entity.ABPerson;
import entity.Address;
import entity.ProximitySearchParameters;

import gw.api.webservice.addressbook.contactapi.ABContactSearchSpecWithoutPaging;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ABProximitySearchPageHelperTest extends StartedApplication {

  @Test
  void findsContactsWhosePrimaryAddressLiesWithinTheRadiusOfTheGeocodedCenter() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    List<ABPerson> people = new ArrayList<>();
    // The first point lies near the 94404 center and the second near the 90012 center, as the
    // results below show.
    for (SpatialPoint point : new SpatialPoint[] {new SpatialPoint(37.56, -122.30), new SpatialPoint(34.05, -118.24)}) {
      people.add(new ABPerson(bundle));
      people.get(people.size() - 1).setLastName("Lee");
      people.get(people.size() - 1).setPrimaryAddress(new Address(bundle));
      people.get(people.size() - 1).getPrimaryAddress().setSpatialPoint(point);
    }
    bundle.commit();

    ABContactSearchCriteria criteria = new ABContactSearchCriteria(new EntityBundleImpl());
    criteria.setContactSubtype(typekey.ABContact.TC_ABPERSON);
    criteria.setProximitySearchParameters(new ProximitySearchParameters(criteria.getBundle()));
    // The search number is 10, and only the person near the center falls within it.
    criteria.getProximitySearchParameters().setNumber(10);
    criteria.getProximitySearchCenter().setPostalCode("94404");
    List<Object> found = new ArrayList<>();
    // The results are collected in order so they can be compared with a list.
    new ABProximitySearchPageHelper().performProximitySearch(new Location("ContactSearch"), criteria, new ABContactSearchSpecWithoutPaging(), true).forEach(found::add);
    assertEquals(List.of(people.get(0)), found);
    // A new center is placed anew
    criteria.getProximitySearchCenter().setPostalCode("90012");
    found.clear();
    new ABProximitySearchPageHelper().performProximitySearch(new Location("ContactSearch"), criteria, false).forEach(found::add);
    assertEquals(List.of(people.get(1)), found);

    // This postal code cannot be geocoded, so the search fails with IllegalArgumentException
    // rather than returning nothing.
    criteria.getProximitySearchCenter().setPostalCode("00000");
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new ABProximitySearchPageHelper().performProximitySearch(new Location("ContactSearch"), criteria, false));
    assertEquals("The search center could not be geocoded.", e.getMessage());
  }
}
