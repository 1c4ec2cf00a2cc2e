/*
 * Tests the maintenance web-service tools: changing a person into a company, the refusals of that
 * change, and starting the file batch processes by name. Successful subtype changes are made only
 * after the server is brought down to the no-daemons run level. The refusal test shows the same
 * call failing before that.
 */
package gw.api.webservice.ab.maintenanceTools;

import com.elnovio.ab.StartedApplication;
import com.elnovio.inboundfile.batch.InboundFileBatchProcess;
import com.elnovio.outboundfile.batch.OutboundFileBatchProcess;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.server.InitTab;
import com.elnovio.pl.system.webservices.SOAPServiceUtil;

import entity.ABCompany;
import entity.ABContact;
import entity.ABContactTag;
import entity.ABPerson;

import gw.internal.entity.Database;
import gw.xml.ws.WebServiceException;
import gw.xml.ws.WsiAuthenticationException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;
import typekey.CustomHistoryType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABMaintenanceToolsImplTest extends StartedApplication {
  private final ABMaintenanceToolsImpl tools = new ABMaintenanceToolsImpl();

  @Test
  void changeSubtypeMakesPersonACompanyInMaintenance() throws Exception {
    String id = person(ContactTagType.TC_VENDOR).getPublicID();
    String untagged = person(null).getPublicID();
    // Subtype changes succeed here only after this run level is reached; before it, the same call
    // throws, as the refusal test shows.
    initTab.bringDown(InitTab.RunLevel.NODAEMONS);
    tools.changeSubtype(id, "ABCompany");
    // Its history row is saved with the pre-update rules off, as the change asks
    tools.changeSubtype(untagged, "ABCompany");
    // After the change the record loads as a company whose name joins the old first and last
    // names, so Ann and Jones give Ann Jones. NameDenorm is read straight from the database row
    // and holds the lower-cased form.
    ABCompany company = (ABCompany) SOAPServiceUtil.loadByPublicIdOrThrow(ABContact.TYPE.get(), id);
    assertEquals("Ann Jones", company.getName());
    assertEquals("ann jones", Database.get().read(company.getID()).get("NameDenorm"));
    // The old person fields survive only in the notes. The company has no LastName value, and its
    // history gains a subtype-changed entry.
    assertTrue(company.getNotes().contains("Jones"), company.getNotes());
    assertNull(company.getFieldValue("LastName"));
    assertTrue(Arrays.stream(company.getHistory()).anyMatch(h -> h.getCustomType() == CustomHistoryType.TC_SUBTYPECHANGED));
  }

  @Test
  void changeSubtypeRefusals() throws Exception {
    String id = person(ContactTagType.TC_VENDOR).getPublicID();
    String client = person(ContactTagType.TC_CLIENT).getPublicID();
    // Before the run level drops, even a change that is valid later is refused.
    assertThrows(WebServiceException.class, () -> tools.changeSubtype(id, "ABCompany"));
    initTab.bringDown(InitTab.RunLevel.NODAEMONS);
    assertEquals("Type Nothing is not a contact type.", assertThrows(IllegalArgumentException.class, () -> tools.changeSubtype(id, "Nothing")).getMessage());
    assertEquals("Type ABContact is not a type the contact can be changed to.", assertThrows(IllegalArgumentException.class, () -> tools.changeSubtype(id, "ABContact")).getMessage());
    assertThrows(IllegalArgumentException.class, () -> tools.changeSubtype(id, "Address"));
    assertEquals("No contact was found with PublicId none.", assertThrows(IllegalArgumentException.class, () -> tools.changeSubtype("none", "ABCompany")).getMessage());
    // A client-tagged person is refused, unlike the vendor-tagged and untagged people changed in
    // the first test.
    assertThrows(IllegalArgumentException.class, () -> tools.changeSubtype(client, "ABCompany"));
    // With the superuser role cut down to view permission, the call fails authentication instead.
    setRolePermissions("Superuser", "abview");
    assertThrows(WsiAuthenticationException.class, () -> tools.changeSubtype(id, "ABCompany"));
  }

  @Test
  void startBatchProcessRunsTheShippedFileProcessesAndRefusesAnUnknownType() {
    // Each shipped file process is started by its class name and, in this setup, reports zero
    // files read or closed. An unknown name is refused.
    assertEquals(0, ((InboundFileBatchProcess) tools.startBatchProcess("InboundFileBatchProcess")).getFilesRead());
    assertEquals(0, ((OutboundFileBatchProcess) tools.startBatchProcess("OutboundFileBatchProcess")).getFilesClosed());
    assertThrows(IllegalArgumentException.class, () -> tools.startBatchProcess("NoSuchProcess"));
  }

  /**
   * Commits a person named Ann Jones with one tag of the given type, or with no tag when tagType
   * is null, and returns that person.
   */
  private static ABPerson person(ContactTagType tagType) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setFirstName("Ann");
    person.setLastName("Jones");
    if (tagType != null) {
      ABContactTag tag = new ABContactTag(bundle);
      tag.setType(tagType);
      person.addToTags(tag);
    }
    bundle.commit();
    return person;
  }
}
