/*
 * Tests setting tag types and specialist services on a vendor and on search criteria, and the
 * check for permission to create at least one tag type. The services form a tree with auto as the
 * parent of glass and tires. A parent service is refused on a contact when its bundle commits, and
 * on a criteria service as soon as it is set.
 */
package gw.entity;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.ABCompanyVendor;
import entity.ABContactSearchCriteria;
import entity.ABContactSearchCriteriaSpecialistService;
import entity.ABContactTag;
import entity.SpecialistService;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import java.util.List;
import java.util.Set;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ContactTagTypeEnhancementTest extends StartedApplication {

  @Test
  void tagsAndLeafServicesOnContactsAndCriteria() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    SpecialistService auto = service(bundle, "auto", null);
    SpecialistService glass = service(bundle, "glass", auto);
    SpecialistService tires = service(bundle, "tires", auto);
    ABCompanyVendor vendor = tagged(new ABCompanyVendor(bundle), "Fixit", ContactTagType.TC_VENDOR);
    ABContactTag vendorTag = vendor.getTags()[0];
    // Duplicate types collapse: client, vendor, client leaves two tags, and the existing vendor
    // tag object is kept rather than replaced.
    vendor.setTagTypes(new ContactTagType[]{ContactTagType.TC_CLIENT, ContactTagType.TC_VENDOR, ContactTagType.TC_CLIENT});
    assertEquals(2, vendor.getTags().length);
    assertTrue(List.of(vendor.getTags()).contains(vendorTag));
    // The repeated glass entry is expected to leave just glass and tires after the commit.
    vendor.setSpecialistServices(List.of(glass, tires, glass));
    bundle.commit();
    assertEquals(Set.of(glass, tires), Set.copyOf(vendor.getSpecialistServices()));

    EntityBundleImpl parent = new EntityBundleImpl();
    // Setting the parent service is accepted at first and only refused when the bundle commits,
    // with a message naming the service.
    parent.add(vendor).setSpecialistServices(List.of(auto));
    assertTrue(assertThrows(UserDisplayableException.class, parent::commit).getMessage().startsWith("The service auto has sub-services"));

    EntityBundleImpl page = new EntityBundleImpl();
    // The tag types are set while the criteria's bundle is current. The current bundle is reset
    // afterwards so no later step runs in it.
    EntityBundleImpl.setCurrent(page);
    ABContactSearchCriteria criteria = new ABContactSearchCriteria(page);
    ABContactSearchCriteriaTagsEnhancement.setTagTypes(criteria, new ContactTagType[]{ContactTagType.TC_VENDOR});
    EntityBundleImpl.setCurrent(null);
    assertSame(ContactTagType.TC_VENDOR, ABContactSearchCriteriaTagsEnhancement.getTagTypes(criteria)[0]);
    ABContactSearchCriteriaSpecialistService searched = new ABContactSearchCriteriaSpecialistService(criteria.getBundle());
    searched.setSpecialistService(glass);
    // On a criteria service the check happens at once: auto throws when set, while null is allowed
    // and clears the service.
    assertThrows(UserDisplayableException.class, () -> searched.setSpecialistService(auto));
    searched.setSpecialistService(null);
    assertNull(searched.getSpecialistService());

    assertTrue(ContactTagTypeEnhancement.userHasCreatePermissionForAtLeastOneContactTagType());
    // Leaving only the view and create permissions on the superuser role makes the check return
    // false.
    setRolePermissions("Superuser", "abview,abcreate");
    assertFalse(ContactTagTypeEnhancement.userHasCreatePermissionForAtLeastOneContactTagType());
  }

  /**
   * Makes a service whose code and name are both the given code. It sits under the given parent,
   * or at the root when parent is null.
   */
  private static SpecialistService service(EntityBundleImpl bundle, String code, SpecialistService parent) {
    SpecialistService service = new SpecialistService(bundle);
    service.setCode(code);
    service.setName(code);
    service.setParent(parent);
    return service;
  }
}
