/*
 * Builds address-book data that breaks one rule at a time, runs the platform's consistency and
 * loader integrity checks, and compares which checks failed and on which rows. Beans are saved
 * through bundles, and rows the application would refuse are forced in afterwards with the raw sql
 * helper. The found helper turns each failing check into a "description / entity" key, so whole
 * result maps compare with Map.of, and an empty map means every check passed.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.DatabaseConnection;
import com.elnovio.pl.system.database.checker.DBCheckRunner;
import com.elnovio.pl.system.database.datamodel.DBTable;

import entity.*;

import gw.api.database.ConsistencyCheck;
import gw.api.web.contact.ABContactUtil;
import gw.plugin.integration.EventFiredMessageUtilTest;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import typekey.ContactCreationApprovalStatus;
import typekey.ContactRel;
import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class DBCheckBuildersTest extends StartedApplication {
  /**
   * Expected keys for checks asserted in more than one test, built as description, a slash and the
   * relative entity name, exactly as found builds them.
   */
  static final String NO_TAGS = "There are ABContacts with no tags. / ABContact";
  static final String UNAVAILABLE = VendorConstraintsDBCheckBuilder.NonVendorsHaveUnavailableMessage + " / ABContact";
  static final String SHARED_PRIMARY = "Addresses that are the primary address of more than one contact / ABContact";
  static final String PRIMARY_AGAIN = "Primary addresses also linked as another address of a contact / ABContactAddress";
  static final String CREATE_APPROVED = PendingContactChangesDBCheckBuilder.NoPendingCreateForApprovedContacts + " / PendingContactChange";

  /**
   * Sets the name and adds one client tag in the contact's own bundle, then returns the same
   * contact so creating, naming and tagging fit in one expression.
   */
  static <T extends ABContact> T tagged(T contact, String name) {
    contact.setName(name);
    ABContactTag tag = new ABContactTag(contact.getBundle());
    tag.setType(ContactTagType.TC_CLIENT);
    contact.addToTags(tag);
    return contact;
  }

  /**
   * Creates the relationship bean in the employee's bundle with the employee as source and the
   * employer as related contact, so it is saved on that bundle's next commit.
   */
  static void employ(ABContact employee, ABContact employer) {
    ABContactContact relationship = new ABContactContact(employee.getBundle());
    relationship.setSrcABContact(employee);
    relationship.setRelABContact(employer);
    relationship.setRel(ContactRel.TC_EMPLOYER);
  }

  /** The rows of each failing check, by description and entity type. */
  static Map<String, List<Object>> found(Map<ConsistencyCheck, List<Object>> failed) {
    Map<String, List<Object>> found = new HashMap<>();
    // For example a key reads "There are ABContacts with no tags. / ABContact"; two checks with
    // the same description and entity would share a key, and the later put would replace the
    // earlier rows.
    failed.forEach((check, rows) -> found.put(check.getDescription() + " / " + check.getEntityType().getRelativeName(), rows));
    return found;
  }

  /** Runs the statement; for a query, the first column of each row. */
  public static List<Object> sql(String sql, Object... params) throws Exception {
    try (PreparedStatement statement = DatabaseConnection.get().prepareStatement(sql)) {
      for (int i = 0; i < params.length; i++) {
        // JDBC parameters are numbered from 1, hence i + 1.
        statement.setObject(i + 1, params[i]);
      }
      List<Object> values = new ArrayList<>();
      // execute returns true only when the statement produced a result set, so updates and deletes
      // return an empty list; only column 1 of each row is kept.
      if (statement.execute()) {
        try (ResultSet rows = statement.getResultSet()) {
          while (rows.next()) {
            values.add(rows.getObject(1));
          }
        }
      }
      return values;
    }
  }

  @Test
  void consistencyChecksReportEachViolation() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The person gets no Name because persons are named by last name; this first bundle is a
    // consistent data set whose checks must all pass before any violation is added.
    ABPerson person = tagged(new ABPerson(bundle), null);
    person.setLastName("Jones");
    person.setPrimaryAddress(new Address(bundle));
    ABCompany company = tagged(new ABCompany(bundle), "Acme");
    employ(person, company);
    ABContactDocumentLink link = new ABContactDocumentLink(bundle);
    link.setABContact(person);
    link.setDocument(new Document(bundle));
    new Message(bundle).setABContact(company);
    bundle.commit();
    assertEquals(Map.of(), found(DBCheckRunner.runConsistencyChecks()));

    bundle = new EntityBundleImpl();
    // Each bean from here breaks one rule and is named after it, e.g. shared is the primary
    // address of both Smith and Brown, and twice is a secondary address of both Green and White.
    ABCompany noTag = tagged(new ABCompany(bundle), "Bare");
    ABCompany away = tagged(new ABCompany(bundle), "Away");
    Address shared = new Address(bundle);
    tagged(new ABCompany(bundle), "Smith").setPrimaryAddress(shared);
    tagged(new ABCompany(bundle), "Brown").setPrimaryAddress(shared);
    Address twice = new Address(bundle);
    for (String name : new String[]{"Green", "White"}) {
      ABCompany owner = tagged(new ABCompany(bundle), name);
      owner.setPrimaryAddress(new Address(bundle));
      owner.addAddress(twice);
    }
    ABCompany black = tagged(new ABCompany(bundle), "Black");
    black.setPrimaryAddress(new Address(bundle));
    ABContactAddress primaryAgain = new ABContactAddress(bundle);
    primaryAgain.setContact(black);
    // Black's primary address is also linked through an ABContactAddress, which the check reports
    // by that link's public ID rather than by an ID.
    primaryAgain.setAddress(black.getPrimaryAddress());
    PendingContactCreate create = new PendingContactCreate(bundle);
    create.setABContact(company);
    Document orphan = new Document(bundle);
    // Reverses the earlier relationship so the company is employed by the person; the expected map
    // below has no key for it.
    employ(company, person);
    ABCompany gone = tagged(new ABCompany(bundle), "Gone");
    // This contact is deleted by SQL after the commit, leaving a message whose contact is missing.
    new Message(bundle).setABContact(gone);
    bundle.commit();
    // Rows the application would not save as they are
    sql("DELETE FROM ab_abcontacttag WHERE ABContactID = ?", noTag.getID().getValue());
    sql("UPDATE ab_abcontact SET Keyword = ? WHERE ID = ?", "Other", person.getID().getValue());
    sql("UPDATE ab_abcontact SET VendorUnavailableMessage = ? WHERE ID = ?", "closed", away.getID().getValue());
    sql("DELETE FROM ab_abcontact WHERE ID = ?", gone.getID().getValue());

    // The relationship builder adds no consistency checks; messages are reported against their contact
    assertEquals(Map.of(NO_TAGS, List.of(noTag.getID().getValue()),
        "Contacts whose search keyword does not match their name / ABContact", List.of(person.getID().getValue()),
        UNAVAILABLE, List.of(away.getID().getValue()),
        SHARED_PRIMARY, List.of(shared.getID().getValue()),
        PRIMARY_AGAIN, List.of(primaryAgain.getPublicID()),
        "Addresses linked to more than one contact / ABContactAddress", List.of(twice.getID().getValue()),
        CREATE_APPROVED, List.of(create.getID().getValue()),
        "Documents not linked to any contact / ABContactDocumentLink", List.of(orphan.getID().getValue()),
        "There are messages whose primary object is missing / ABContact", List.of(gone.getID().getValue())),
        found(DBCheckRunner.runConsistencyChecks()));
  }

  @Test
  void aDeletedVendorTakesItsTagsAndServicesWithIt() {
    // Client applications get messages for it, which point at the retired vendor
    EventFiredMessageUtilTest.declareClientApps();
    // Its service is a leaf again once its one sub-service is removed
    EntityBundleImpl services = new EntityBundleImpl();
    SpecialistService service = new SpecialistService(services);
    service.setCode("glass");
    SpecialistService tinted = new SpecialistService(services);
    tinted.setParent(service);
    services.commit();
    services.add(tinted).remove();
    services.commit();
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompanyVendor glassCo = new ABCompanyVendor(bundle);
    glassCo.setName("Glass Co");
    glassCo.setTagTypes(new ContactTagType[]{ContactTagType.TC_VENDOR});
    ABContactSpecialistService offered = new ABContactSpecialistService(bundle);
    offered.setABContact(glassCo);
    offered.setSpecialistService(service);
    bundle.commit();
    assertEquals(Map.of(), found(DBCheckRunner.runConsistencyChecks()));

    ABContactUtil.deleteContacts(new ABContact[]{glassCo});
    // After the deletion every check must still pass, so nothing belonging to the vendor is left
    // in a state any check flags.
    assertEquals(Map.of(), found(DBCheckRunner.runConsistencyChecks()));
  }

  @Test
  void loaderChecksAndKeywordCallbackWorkOnStagedRows() throws Exception {
    // Staging rows store typekeys by their numeric IDs, so each typekey is converted with
    // DBTable.typeKeyID.
    int person = DBTable.typeKeyID(typekey.ABContact.TC_ABPERSON);
    // Rows go straight into the abst_ staging tables without bundles, with Keyword left unset and
    // Retired always 0.
    String contacts = "INSERT INTO abst_abcontact (ID, Subtype, Name, LastName, PrimaryAddressID, CreateStatus, VendorUnavailableMessage, Retired) VALUES (?, ?, ?, ?, ?, ?, ?, 0)";
    sql(contacts, 1, person, null, "Jones", 10, DBTable.typeKeyID(ContactCreationApprovalStatus.TC_APPROVED), null);
    sql(contacts, 2, DBTable.typeKeyID(typekey.ABContact.TC_ABCOMPANY), "Acme", null, 11, null, "closed");
    sql(contacts, 3, person, null, "Smith", 10, null, null);
    for (int contact : new int[]{1, 3}) {
      sql("INSERT INTO abst_abcontacttag (ID, ABContactID, Type, Retired) VALUES (?, ?, ?, 0)", contact, contact, DBTable.typeKeyID(ContactTagType.TC_CLIENT));
    }
    sql("INSERT INTO abst_abcontactaddress (ID, PublicID, ContactID, AddressID, Retired) VALUES (1, ?, 2, 11, 0)", "ca:1");
    sql("INSERT INTO abst_pendingcontactchange (ID, ABContactID, Subtype, Retired) VALUES (1, 1, ?, 0)", DBTable.typeKeyID(typekey.PendingContactChange.TC_PENDINGCONTACTCREATE));
    sql("INSERT INTO abst_abcontactcontact (ID, SrcABContactID, RelABContactID, Rel, Retired) VALUES (1, 2, 1, ?, 0)", DBTable.typeKeyID(ContactRel.TC_EMPLOYER));

    // Staged rows: contact 2 has no tag and an unavailable message, contacts 1 and 3 share primary
    // address 10, ca:1 links contact 2 to its own primary address 11, approved contact 1 has a
    // pending create, and relationship 1 makes person 1 the employer of company 2. IDs come back
    // as Long, e.g. 2L.
    assertEquals(Map.of(NO_TAGS, List.of(2L), UNAVAILABLE, List.of(2L), SHARED_PRIMARY, List.of(10L), PRIMARY_AGAIN, List.of("ca:1"), CREATE_APPROVED, List.of(1L),
        "There are contact relationships that the relationship configuration does not allow / ABContactContact", List.of(1L)), found(DBCheckRunner.runLoaderIntegrityChecks()));
    // Running the loader checks also fills Keyword, from LastName for the persons and from Name
    // for the company, read back in ID order.
    assertEquals(List.of("Jones", "Acme", "Smith"), sql("SELECT Keyword FROM abst_abcontact ORDER BY ID"));
  }
}
