/*
 * Saves contacts through bundles and checks the rules applied on commit to tags, names, keywords,
 * link IDs, vendor availability and creation criteria, then validation, primary-phone choice, sort
 * values, review scores, address replacement, duplicate merging and non-persisting copies. Each
 * test commits a setup bundle, edits in a second bundle, and re-reads beans through a fresh bundle
 * to see what was stored. The static tagged helper is also used by other tests.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.domain.contact.TooLooseContactCreateCriteriaExceptionInternal;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABCompany;
import entity.ABCompanyVendor;
import entity.ABContact;
import entity.ABContactContact;
import entity.ABContactTag;
import entity.ABPerson;
import entity.ABPersonVendor;
import entity.ABPlace;
import entity.Address;
import entity.DuplicateContactPair;
import entity.PendingContactUpdate;
import entity.ReviewSummary;
import entity.SpecialistService;

import gw.api.contact.ABReviewUtil;
import gw.api.database.Queries;
import gw.web.merge.DuplicatePairWrapper;
import gw.web.merge.MergeContactsPhoneHolder;

import org.junit.jupiter.api.Test;

import typekey.ContactRel;
import typekey.ContactTagType;
import typekey.Country;
import typekey.NameSuffix;
import typekey.PhoneType;
import typekey.PrimaryPhoneType;
import typekey.ReviewCategory;
import typekey.ValidationLevel;
import typekey.VendorAvailabilityType;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ABContactImplTest extends StartedApplication {

  @Test
  void saveAppliesTagNameKeywordVendorAndCreationRules() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    // Name is set on a person on purpose; after commit it reads null, while Keyword comes from
    // LastName.
    person.setName("stray");
    ABContactTag second = new ABContactTag(bundle);
    second.setType(ContactTagType.TC_CLIENT);
    person.addToTags(second);
    ABCompany company = tagged(new ABCompany(bundle), "Acme", ContactTagType.TC_CLIENT);
    ABCompanyVendor vendor = tagged(new ABCompanyVendor(bundle), "Fixit", ContactTagType.TC_VENDOR);
    bundle.commit();
    // The second CLIENT tag repeats the first one's type and is dropped, leaving one tag; LinkID
    // takes the PublicID on first save.
    assertEquals(1, person.getTags().length);
    assertNull(person.getName());
    assertEquals("Jones", person.getKeyword());
    assertEquals(person.getPublicID(), person.getLinkID());
    assertEquals("Acme", company.getKeyword());
    // A vendor saved without an availability gets AVAILABLE.
    assertEquals(VendorAvailabilityType.TC_AVAILABLE, vendor.getVendorAvailability());
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(vendor).setVendorUnavailableMessage("away");
    ABCompany untagged = edit.add(company);
    untagged.removeFromTags(untagged.getTags()[0]);
    // Removing a contact's only tag fails the whole commit with this message, and the company
    // re-read in a new bundle still has its tag.
    assertEquals("A contact must keep at least one tag.", assertThrows(IllegalStateException.class, edit::commit).getMessage());
    assertEquals(1, new EntityBundleImpl().add(company).getTags().length);
    assertNull(edit.add(vendor).getVendorUnavailableMessage());

    EntityBundleImpl loose = new EntityBundleImpl();
    // A person with only a first name fails creation, and the exception carries the reason.
    tagged(new ABPerson(loose), null, ContactTagType.TC_CLIENT).setFirstName("Ann");
    assertEquals("A person needs a last name to be created.",
        assertThrows(TooLooseContactCreateCriteriaExceptionInternal.class, loose::commit).getMessage());
  }

  @Test
  void tagChangesAloneAreUpdates() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompanyVendor fixit = tagged(new ABCompanyVendor(bundle), "Fixit", ContactTagType.TC_VENDOR);
    ABPlace park = tagged(new ABPlace(bundle), "Park", ContactTagType.TC_CLIENT);
    ABPersonVendor smith = tagged(new ABPersonVendor(bundle), "Smith", ContactTagType.TC_VENDOR);
    smith.setSpecialistServices(List.of(new SpecialistService(bundle)));
    bundle.commit();
    EntityBundleImpl edit = new EntityBundleImpl();
    ABContactTag second = new ABContactTag(edit);
    second.setType(ContactTagType.TC_VENDOR);
    // A second tag of a type the contact has goes, even with a LinkID of its own
    second.setLinkID("vendor-2");
    // None of these edits touches anything but tags, yet the commit still applies the contact
    // rules checked below.
    edit.add(fixit).addToTags(second);
    edit.add(park).setTagTypes(new ContactTagType[]{ContactTagType.TC_VENDOR});
    edit.add(smith).setTagTypes(new ContactTagType[]{ContactTagType.TC_CLIENT});
    edit.commit();
    EntityBundleImpl read = new EntityBundleImpl();
    assertEquals(1, read.add(fixit).getTags().length);
    // Gaining a VENDOR tag gives the place AVAILABLE; losing it leaves the person vendor with no
    // availability and no specialist services.
    assertEquals(VendorAvailabilityType.TC_AVAILABLE, read.add(park).getVendorAvailability());
    assertNull(read.add(smith).getVendorAvailability());
    assertEquals(List.of(), read.add(smith).getSpecialistServices());
  }

  @Test
  void validationPhoneAndSortValues() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    person.setFirstName("Ann");
    person.setSuffix(NameSuffix.TC_JR);
    ABCompany company = tagged(new ABCompany(bundle), "Acme", ContactTagType.TC_CLIENT);
    // A valid person passes up to LOADSAVE and stores that level.
    assertEquals(ValidationLevel.TC_LOADSAVE, person.validate().getValidationLevelPassed());
    assertEquals(ValidationLevel.TC_LOADSAVE, person.getValidationLevel());
    ABContactContact wrongWay = new ABContactContact(bundle);
    wrongWay.setRel(ContactRel.TC_EMPLOYER);
    wrongWay.setSrcABContact(company);
    wrongWay.setRelABContact(person);
    // The relationship makes a person the employer of a company; attached to the person, it makes
    // validation pass no level at all.
    person.addToTargetRelatedContacts(wrongWay);
    assertNull(person.validate().getValidationLevelPassed());

    person.setCellPhone("4155550103");
    person.setHomePhone("4155550102");
    // With no primary phone type set, home is used over cell; once a work number exists it wins,
    // with its extension appended as " x12".
    assertEquals("4155550102", person.getPrimaryPhoneValue());
    person.setWorkPhone("4155550101");
    person.setWorkPhoneExtension("12");
    assertEquals("4155550101 x12", person.getPrimaryPhoneValue());
    person.setPrimaryPhone(PrimaryPhoneType.TC_MOBILE);
    // An explicit MOBILE choice picks the cell number instead.
    assertEquals("4155550103", person.getPrimaryPhoneValue());
    // Persons sort by last name, first name, suffix display text and an empty fourth value;
    // companies by name followed by three empty strings.
    assertEquals(List.of("Jones", "Ann", "Jr.", ""), List.of(person.getPrimarySortValue(), person.getSecondarySortValue(),
        person.getTertiarySortValue(), person.getQuaternarySortValue()));
    assertEquals(List.of("Acme", "", "", ""), List.of(company.getPrimarySortValue(), company.getSecondarySortValue(),
        company.getTertiarySortValue(), company.getQuaternarySortValue()));
  }

  @Test
  void scoresFromReviewSummaries() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompanyVendor vendor = tagged(new ABCompanyVendor(bundle), "Fixit", ContactTagType.TC_VENDOR);
    // Two summaries: scores 3 and 4, QUALITY 3 and 4, and TIMELINESS 5 on the first only.
    review(vendor, 3, 3).addNewCategoryScore(ReviewCategory.TC_TIMELINESS, 5);
    review(vendor, 4, 4);
    bundle.commit();
    assertTrue(ABReviewUtil.haveReviewSummaries(vendor));
    EntityBundleImpl scoring = new EntityBundleImpl();
    ABCompanyVendor scored = scoring.add(vendor);
    // The flag is set before recomputing and reads false once the commit is done.
    scored.setUpdateScore(true);
    scored.updateScores();
    scoring.commit();
    assertEquals(4, scored.getScore());
    assertFalse(scored.isUpdateScore());
    // Summary scores 3 and 4 give 4, QUALITY 3 and 4 gives 4 and TIMELINESS stays 5; categories
    // come back sorted with QUALITY first.
    assertEquals(List.of(ReviewCategory.TC_QUALITY, 4, ReviewCategory.TC_TIMELINESS, 5), List.of(scored.getSortedCategoryScores()[0].getReviewCategory(),
        scored.getSortedCategoryScores()[0].getScore(), scored.getSortedCategoryScores()[1].getReviewCategory(), scored.getSortedCategoryScores()[1].getScore()));
    EntityBundleImpl clearing = new EntityBundleImpl();
    for (ReviewSummary summary : ABReviewUtil.getReviewSummaries(vendor)) {
      // Each summary counted into the score is marked tallied.
      assertTrue(summary.isTallied());
      clearing.add(summary).remove();
    }
    clearing.commit();
    ABCompanyVendor cleared = new EntityBundleImpl().add(vendor);
    cleared.updateScores();
    // With every summary removed, recomputing leaves no score and no category scores.
    assertNull(cleared.getScore());
    assertEquals(0, cleared.getSortedCategoryScores().length);
  }

  @Test
  void addressesFollowPrimaryChangesAndReplacement() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompany company = tagged(new ABCompany(bundle), "Acme", ContactTagType.TC_CLIENT);
    Address first = address(bundle, "1 Main St");
    first.setCountry(Country.TC_US);
    Address second = address(bundle, "2 Side St");
    company.addAddress(first);
    company.addAddress(second);
    company.makePrimaryAddress(second);
    bundle.commit();
    // The primary address comes first in getAllAddresses and is left out of getSecondaryAddresses.
    assertEquals(List.of(second, first), List.of(company.getAllAddresses()));
    assertEquals(List.of(first), List.of(company.getSecondaryAddresses()));
    assertTrue(second.isPrimary() && !first.isPrimary());
    assertEquals("1 Main St, Springfield, United States", first.getFullDisplayName());
    assertEquals(first.getPublicID(), first.getLinkID());

    EntityBundleImpl edit = new EntityBundleImpl();
    ABCompany edited = edit.add(company);
    Address replaced = edit.add(first);
    Address replacement = address(edit, "3 New St");
    // The replacement starts with the replaced address's LinkID, and the callback is registered on
    // the bundle before commit.
    replacement.setLinkID(replaced.getLinkID());
    edited.removeAddress(replaced);
    edited.addAddress(replacement);
    edit.addBundleTransactionCallback(new AddressReplacingBundleTransactionCallback(replacement, edit, replaced));
    edit.commit();
    // After commit the replacement's LinkID is its own PublicID, the old address points at it, and
    // it takes the old one's place after the primary.
    assertEquals(replacement.getPublicID(), replacement.getLinkID());
    assertEquals(replacement, replaced.getReplacingAddress());
    assertEquals(List.of(second, replacement), List.of(edited.getAllAddresses()));
  }

  @Test
  void mergeRetiresDuplicateIntoKeptContact() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson kept = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    ABPerson retired = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    kept.setWorkPhone("111");
    retired.setWorkPhone("222");
    DuplicateContactPair pair = new DuplicateContactPair(bundle);
    pair.setContact(retired);
    pair.setDuplicateContact(kept);
    bundle.commit();
    // The pair's Contact is the one retired and its DuplicateContact the one kept.
    assertEquals(List.of(kept, retired), List.of(pair.getKeptContact(), pair.getRetiredContact()));
    // getAtMostOneRow is used because this pair is expected to be the only DuplicateContactPair
    // stored.
    DuplicatePairWrapper listed = new DuplicatePairWrapper((DuplicateContactPair) Queries.createQuery(DuplicateContactPair.TYPE.get()).select().getAtMostOneRow());
    assertEquals(pair, listed.getPair());
    EntityBundleImpl merge = new EntityBundleImpl();
    ABPerson merged = merge.add(kept);
    MergeContactsPhoneHolder phones = new MergeContactsPhoneHolder(merged, merge.add(retired), merged);
    List<MergeContactsPhoneHolder.PhoneData> work = phones.collectPhones(PhoneType.TC_WORK);
    // Three WORK entries are offered; choosing the one at index 1 puts 222, the retired contact's
    // number, on the kept contact.
    assertEquals(3, work.size());
    phones.setKeptWorkPhone(work.get(1));
    assertEquals("222", merged.getWorkPhone());
    merge.add(retired).replaceWith(merged);
    merge.commit();
    // The retired contact stays stored, marked retired, with the kept contact as its replacement.
    assertTrue(new EntityBundleImpl().add(retired).isRetired());
    assertEquals(kept, new EntityBundleImpl().add(retired).getReplacementContact());
    assertTrue(Queries.createQuery(DuplicateContactPair.TYPE.get()).select().isEmpty());
    // The merge removed the listed pair
    assertNull(listed.getPair());
  }

  @Test
  void copiesDoNotPersistAndPendingUpdatesLockVendors() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompanyVendor vendor = tagged(new ABCompanyVendor(bundle), "Fixit", ContactTagType.TC_VENDOR);
    vendor.addAddress(address(bundle, "1 Main St"));
    bundle.commit();
    assertTrue(vendor.isEditableWithPendingUpdate());
    EntityBundleImpl edit = new EntityBundleImpl();
    ABCompanyVendor edited = edit.add(vendor);
    // The copy is renamed but never saved, so each table below still holds a single row.
    edited.deepCopyNonPersisting().setName("Copy");
    new PendingContactUpdate(edit).setABContact(edited);
    edited.markDoNotDestroy(true);
    // The contact can be held back from destruction but refuses to be marked purge-ready.
    assertThrows(UnsupportedOperationException.class, edited::markPurgeReady);
    edit.commit();
    // The counts span all rows of each type, so they assume this vendor, its address and its tag
    // are the only ones stored.
    assertEquals(1, Queries.createQuery(ABContact.TYPE.get()).select().getCount());
    assertEquals(1, Queries.createQuery(Address.TYPE.get()).select().getCount());
    assertEquals(1, Queries.createQuery(ABContactTag.TYPE.get()).select().getCount());
    ABCompanyVendor saved = new EntityBundleImpl().add(vendor);
    assertTrue(saved.getHasPendingUpdates() && saved.isDoNotDestroy());
    // Once a pending update exists the vendor is no longer editable with it.
    assertFalse(saved.isEditableWithPendingUpdate());
  }

  /** A contact with a name (a person's last name) and one tag. */
  public static <T extends ABContact> T tagged(T contact, String name, ContactTagType tag) {
    // Persons take the name as LastName, since a person's Name reads null after save; other
    // contacts use Name.
    if (contact instanceof ABPerson) {
      ((ABPerson) contact).setLastName(name);
    } else {
      contact.setName(name);
    }
    // The contact ends with exactly one tag, of the given type.
    contact.setTagTypes(new ContactTagType[]{tag});
    return contact;
  }

  /**
   * Creates the summary in the contact's bundle with an overall score and a QUALITY category
   * score.
   */
  private static ReviewSummary review(ABContact contact, int score, int quality) {
    ReviewSummary summary = new ReviewSummary(contact.getBundle());
    summary.setABContact(contact);
    summary.setScore(score);
    summary.addNewCategoryScore(ReviewCategory.TC_QUALITY, quality);
    return summary;
  }

  /**
   * Every address gets the city Springfield, which shows up in the display name checked above.
   */
  private static Address address(EntityBundleImpl bundle, String line1) {
    Address address = new Address(bundle);
    address.setAddressLine1(line1);
    address.setCity("Springfield");
    return address;
  }
}
