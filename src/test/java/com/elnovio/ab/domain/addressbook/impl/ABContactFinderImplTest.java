/*
 * Saves three persons and a company with a primary address, then queries the contact finder for
 * potential matches, by link ID and by primary address. Results are copied into lists, so the
 * order in which they come back counts in the comparisons.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.domain.addressbook.ABContactFinder;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABCompany;
import entity.ABPerson;
import entity.Address;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABContactFinderImplTest extends StartedApplication {

  @Test
  void findsPotentialMatchesByTheMatchSetAndContactsByLinkIdAndAddress() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson ann = person(bundle, "Ann", "Jones");
    ABPerson annie = person(bundle, "Annie", "jones");
    person(bundle, "Ann", "Smith");
    Address address = new Address(bundle);
    address.setCity("Springfield");
    ABCompany acme = new ABCompany(bundle);
    acme.setName("Acme");
    acme.setPrimaryAddress(address);
    bundle.commit();
    ABContactFinder finder = ABDependencies.getABContactFinder();

    ABPerson candidate = person(new EntityBundleImpl(), "An", "JONES");
    // The candidate An JONES finds Ann Jones and Annie jones but not Ann Smith, so last names
    // compare regardless of case; searching from Ann herself leaves her out.
    assertEquals(List.of(ann, annie), list(finder.findPotentialMatches(candidate, null)));
    assertEquals(List.of(annie), list(finder.findPotentialMatches(ann, null)));
    // The configured matcher pairs Ann with Annie but not with the candidate, even though the
    // finder returns both for that candidate.
    assertTrue(ABDependencies.getAddressBookConfiguration().getPotentialMatchConfig().match(ann, annie));
    assertFalse(ABDependencies.getAddressBookConfiguration().getPotentialMatchConfig().match(ann, candidate));
    ABPerson nameless = person(new EntityBundleImpl(), "Ann", null);
    // With no last name nothing is found.
    assertTrue(list(finder.findPotentialMatches(nameless, null)).isEmpty());

    assertEquals(acme, finder.findByLinkId(acme.getLinkID()));
    assertEquals(List.of(acme), list(finder.findByPrimaryAddress(address.getID())));
    // The linkable finder takes the entity type as well as the link ID.
    assertEquals(ann, ABDependencies.getABLinkableFinder().findByLinkId(ann.getLinkID(), ABPerson.TYPE.get()));
  }

  private static ABPerson person(EntityBundleImpl bundle, String first, String last) {
    ABPerson person = new ABPerson(bundle);
    person.setFirstName(first);
    person.setLastName(last);
    return person;
  }

  /**
   * Copies any Iterable into a list so results can be compared with List.of.
   */
  private static List<Object> list(Iterable<?> result) {
    List<Object> list = new ArrayList<>();
    result.forEach(list::add);
    return list;
  }
}
