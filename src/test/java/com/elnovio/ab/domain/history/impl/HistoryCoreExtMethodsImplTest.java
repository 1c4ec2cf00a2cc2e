/*
 * Checks the history entries a contact records: who made a change, the tracked field changes built
 * from a bundle's pending edits, whether a bundle holds only history changes, the address history
 * made from an address, and the age filters offered for history lists. The contact and two
 * addresses are committed first, and each later step loads them into a new bundle. Every history
 * entry therefore compares uncommitted edits with the saved rows.
 */
package com.elnovio.ab.domain.history.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABPerson;
import entity.Address;
import entity.ContactAddressHistory;
import entity.ContactHistory;
import entity.TrackedChange;

import gw.api.util.HistoryUtil;
import gw.api.web.history.HistoryFilters;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;
import typekey.CustomHistoryType;
import typekey.PhoneCountryCode;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HistoryCoreExtMethodsImplTest extends StartedApplication {

  @Test
  void historyOfAnExternalUpdateTracksChangedFields() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    person.setWorkPhone("4155550101");
    person.setWorkPhoneCountry(PhoneCountryCode.TC_US);
    Address home = new Address(bundle);
    home.setAddressLine1("1 Main St");
    home.setCity("Springfield");
    person.addAddress(home);
    Address work = new Address(bundle);
    work.setAddressLine1("2 Side St");
    work.setCity("Springfield");
    person.addAddress(work);
    ABPerson smith = tagged(new ABPerson(bundle), "Smith", ContactTagType.TC_CLIENT);
    bundle.commit();
    // A history added outside any external update carries a user.
    assertNotNull(person.addHistory(CustomHistoryType.TC_SUBTYPECHANGED, "local").getUser());

    EntityBundleImpl edit = new EntityBundleImpl();
    ABPerson edited = edit.add(person);
    // Setting the external update user and app makes the next history entry record them in place
    // of a user, as the asserts below check.
    edited.setExternalUpdateUser("clerk");
    edited.setExternalUpdateApp("claims");
    edited.setWorkPhone("4155550199");
    edited.makePrimaryAddress(edit.add(work));
    ContactHistory history = (ContactHistory) edited.addHistory(CustomHistoryType.TC_SUBTYPECHANGED, "changed");
    assertEquals("clerk", history.getExternalUpdateUser());
    assertEquals("claims", history.getExternalUpdateApp());
    assertNull(history.getUser());
    // The map gives a display key per field. The PrimaryAddress key resolves to the "Related
    // contact" label, while the WorkPhone key does not resolve, so that change stays listed under
    // its raw field name.
    Map<String, String> keys = new HashMap<>();
    keys.put("PrimaryAddress", "Web.HistoryTrackedChangesLV.ChangedField.RelatedContact");
    keys.put("WorkPhone", "No.Such.Key");
    history.createTrackedChangesNoRestrict(edited, keys);
    Map<String, TrackedChange> changes = new HashMap<>();
    for (TrackedChange change : history.getTrackedChanges()) {
      changes.put(change.getChangedField(), change);
    }
    // Changed addresses show as address line and city joined by a comma, here the old primary "1
    // Main St" against the new "2 Side St".
    assertEquals("1 Main St, Springfield", changes.get("Related contact").getOldValue());
    assertEquals("2 Side St, Springfield", changes.get("Related contact").getNewValue());
    assertEquals("4155550199", changes.get("WorkPhone").getNewValue());
    // The edit bundle holds real field changes besides the history, so this is false; the note
    // bundle below holds only a new history entry and gives true.
    assertFalse(HistoryUtil.onlyHistoryChangesForContact(edited));
    // A link set for the first time had no old value
    EntityBundleImpl first = new EntityBundleImpl();
    ABPerson housed = first.add(smith);
    Address flat = new Address(first);
    flat.setAddressLine1("3 Oak Ave");
    flat.setCity("Ogdenville");
    housed.setPrimaryAddress(flat);
    ContactHistory housing = (ContactHistory) housed.addHistory(CustomHistoryType.TC_SUBTYPECHANGED, "housed");
    housing.createTrackedChangesNoRestrict(housed, keys);
    // The old value is an empty string rather than null.
    assertEquals(List.of("", "3 Oak Ave, Ogdenville"), List.of(housing.getTrackedChanges()[0].getOldValue(), housing.getTrackedChanges()[0].getNewValue()));

    EntityBundleImpl note = new EntityBundleImpl();
    ABPerson noted = note.add(person);
    ContactHistory old = (ContactHistory) noted.addHistory(CustomHistoryType.TC_SUBTYPECHANGED, "noted");
    assertTrue(HistoryUtil.onlyHistoryChangesForContact(noted));
    // History added from an address yields a contact address history that points back at that
    // address.
    ContactAddressHistory addressHistory = (ContactAddressHistory) note.add(home).addHistory(CustomHistoryType.TC_SUBTYPECHANGED, "moved");
    assertEquals(home, addressHistory.getContactAddress());
    // Filter option 1 accepts an entry made just now but rejects one stamped 40 days back, which
    // option 2 accepts.
    assertTrue(new HistoryFilters().getFilterOptions()[1].applyFilter(old));
    // The 40L makes the product a long: 40 × 24 × 3600 × 1000 is 3,456,000,000 ms, which is beyond
    // the int range.
    old.setEventTimestamp(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000));
    assertFalse(new HistoryFilters().getFilterOptions()[1].applyFilter(old));
    assertTrue(new HistoryFilters().getFilterOptions()[2].applyFilter(old));
  }
}
