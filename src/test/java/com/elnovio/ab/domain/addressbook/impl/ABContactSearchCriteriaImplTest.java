/*
 * Saves two approved persons, one pending person and a preferred vendor company, links them by a
 * relationship and a specialist service, then narrows one search criteria bean step by step and
 * checks the contacts found, in order. The pending person matches the name and city filters yet
 * never appears, so only approved contacts come back. Later steps add related-contact,
 * preferred-vendor and permission restrictions.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;

import entity.ABCompany;
import entity.ABContact;
import entity.ABContactSearchCriteria;
import entity.ABContactSearchCriteriaSpecialistService;
import entity.ABContactSearchCriteriaTag;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Address;
import entity.SpecialistService;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import typekey.ContactBidiRel;
import typekey.ContactCreationApprovalStatus;
import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ABContactSearchCriteriaImplTest extends StartedApplication {

  @Test
  void searchRestrictsByNameAddressTagsServicesRelationsAndVendorsToApprovedContacts() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    SpecialistService plumbing = new SpecialistService(bundle);
    ABPerson ann = person(bundle, "Jones", "Springfield", ContactTagType.TC_CLIENT, ContactTagType.TC_VENDOR);
    ABPerson bob = person(bundle, "Jonas", "Shelbyville", ContactTagType.TC_VENDOR);
    person(bundle, "Jones", "Springfield").setCreateStatus(ContactCreationApprovalStatus.TC_PENDING_APPROVAL);
    ABCompany acme = new ABCompany(bundle);
    acme.setName("Acme");
    acme.setPreferred(true);
    acme.addToTags(new ABContactTag(bundle));
    acme.getTags()[0].setType(ContactTagType.TC_VENDOR);
    bundle.commit();
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(ann).addContactByRelationship(ContactBidiRel.TC_EMPLOYER, edit.add(acme));
    edit.add(bob).setSpecialistServices(List.of(edit.add(plumbing)));
    edit.commit();

    ABContactSearchCriteria criteria = new ABContactSearchCriteria(new EntityBundleImpl());
    // Searching with nothing set is refused.
    assertThrows(IllegalStateException.class, () -> criteria.performSearch(false));
    criteria.setContactSubtype(typekey.ABContact.TC_ABPERSON);
    criteria.setKeyword("JON");
    // Keyword JON matches Jones and Jonas regardless of case.
    assertEquals(List.of(ann, bob), found(criteria));
    criteria.getAddress().setCity("spring");
    // The city fragment spring keeps Springfield and drops Shelbyville; postal code 9 then matches
    // neither 12345.
    assertEquals(List.of(ann), found(criteria));
    criteria.getAddress().setPostalCode("9");
    assertEquals(List.of(), found(criteria));
    criteria.getAddress().setCity(null);
    criteria.getAddress().setPostalCode(null);

    for (ContactTagType type : new ContactTagType[] {ContactTagType.TC_CLIENT, ContactTagType.TC_VENDOR}) {
      criteria.addToTags(new ABContactSearchCriteriaTag(criteria.getBundle()));
      criteria.getTags()[criteria.getTags().length - 1].setType(type);
    }
    // With two tag types any one suffices, so both persons match; requiring all keeps only Ann,
    // who has both.
    assertEquals(List.of(ann, bob), found(criteria));
    criteria.setAllTagsRequired(true);
    assertEquals(List.of(ann), found(criteria));
    // Clearing the bundle keeps the criteria's own beans (its tags, its related-contact criteria)
    List<ABContact> cleared = new ArrayList<>();
    ((Iterable<ABContact>) criteria.performSearch(true)).forEach(cleared::add);
    assertEquals(List.of(ann), cleared);
    criteria.setAllTagsRequired(false);
    ABContactSearchCriteriaSpecialistService service = new ABContactSearchCriteriaSpecialistService(criteria.getBundle());
    service.setSpecialistService(plumbing);
    criteria.addToSpecialistServices(service);
    // Only Bob offers plumbing.
    assertEquals(List.of(bob), found(criteria));
    // Each filter is undone after its check so the next one starts from the keyword and subtype
    // alone.
    criteria.removeFromSpecialistServices(service);

    criteria.getRelatedABContactSearchCriteria().setRoleOfRelatedContact(ContactBidiRel.TC_EMPLOYER);
    criteria.getRelatedABContactSearchCriteria().setName("acm");
    // Related search: Ann's employer has a name matching acm.
    assertEquals(List.of(ann), found(criteria));
    criteria.getRelatedABContactSearchCriteria().setRelatedContact(ann);
    criteria.getRelatedABContactSearchCriteria().setRoleOfRelatedContact(ContactBidiRel.TC_EMPLOYEE);
    criteria.setKeyword(null);
    criteria.setContactSubtype(typekey.ABContact.TC_ABCOMPANY);
    criteria.setPreferredVendors(true);
    // With Ann as the related contact in the employee role, the company she works for is found,
    // and it also passes the preferred-vendor filter.
    assertEquals(List.of(acme), found(criteria));
    AppSettings.set("param.RestrictSearchesToPermittedItems", "true");
    setRolePermissions("Superuser", "abviewsearch,abview");
    // With searches restricted to permitted items and the Superuser role given only these two
    // permissions, the same search finds nothing.
    assertEquals(List.of(), found(criteria));

    // For ABPerson the selectable subtypes are ABPerson and ABPersonVendor.
    assertArrayEquals(new typekey.ABContact[] {typekey.ABContact.TC_ABPERSON, typekey.ABContact.TC_ABPERSONVENDOR},
        criteria.getAvailableSubtypes(ABPerson.TYPE.get()));
  }

  /**
   * Each person gets its own primary address with postal code 12345 and one tag per given type, or
   * none when no type is given.
   */
  private static ABPerson person(EntityBundleImpl bundle, String last, String city, ContactTagType... tags) {
    ABPerson person = new ABPerson(bundle);
    person.setLastName(last);
    person.setPrimaryAddress(new Address(bundle));
    person.getPrimaryAddress().setCity(city);
    person.getPrimaryAddress().setPostalCode("12345");
    for (ContactTagType type : tags) {
      person.addToTags(new ABContactTag(bundle));
      person.getTags()[person.getTags().length - 1].setType(type);
    }
    return person;
  }

  /**
   * Runs the search without clearing the bundle and copies results in their returned order.
   */
  private static List<ABContact> found(ABContactSearchCriteria criteria) {
    List<ABContact> found = new ArrayList<>();
    ((Iterable<ABContact>) criteria.performSearch(false)).forEach(found::add);
    return found;
  }
}
