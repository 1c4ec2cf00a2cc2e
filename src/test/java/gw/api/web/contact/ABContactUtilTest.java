/*
 * Tests the contact deletion and contact navigation helpers. The first test deletes a company that
 * is part of a duplicate pair. It then configures a client-system plugin that refuses every
 * deletion and stops the plugin configuration so the new setting is used, and finally disables
 * that plugin entry. The second test checks destinations built for worksheets and user pages,
 * viewing a contact as a page and as a popup, creating contacts by type name, and turning a link
 * ID back into a contact.
 */
package gw.api.web.contact;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.ab.web.navigation.ABConstructors;
import com.elnovio.pl.web.controller.UserDisplayableException;
import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.Navigator;

import entity.ABCompany;
import entity.ABContact;
import entity.ABPerson;
import entity.DuplicateContactPair;

import gw.api.database.Queries;
import gw.api.personaldata.PersonalDataContactDeletableHelper;
import gw.api.util.DisplayableException;
import gw.api.webservice.exception.RequiredFieldException;
import gw.plugin.integration.StandAloneClientSystemPlugin;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ContactCreationApprovalStatus;
import typekey.ContactTagType;
import typekey.CustomHistoryType;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABContactUtilTest extends StartedApplication {

  /** A client system that still uses every contact. */
  public static class RefusingClientSystem extends StandAloneClientSystemPlugin {
    /**
     * Returning false for any link ID makes every contact look still in use to the deletion
     * checks.
     */
    public boolean isContactDeletable(String linkID) {
      return false;
    }
  }

  @Test
  void deleteRetiresContactDropsPairsAndHonoursClientSystems() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompany acme = tagged(new ABCompany(bundle), "Acme", ContactTagType.TC_CLIENT);
    ABCompany kept = tagged(new ABCompany(bundle), "Kept", ContactTagType.TC_CLIENT);
    // The pair links Acme Inc to Acme as its duplicate, so deleting Acme is expected to remove the
    // pair row as well, which is checked below.
    DuplicateContactPair pair = new DuplicateContactPair(bundle);
    ABCompany acmeInc = tagged(new ABCompany(bundle), "Acme Inc", ContactTagType.TC_CLIENT);
    pair.setContact(acmeInc);
    pair.setDuplicateContact(acme);
    bundle.commit();
    assertTrue(PersonalDataContactDeletableHelper.isContactDeletableOnClientApps(acme));
    ABContactUtil.deleteContact(acme, new Location("ContactDetail", acme));
    // The deleted contact is read back through a fresh bundle to inspect its committed retired
    // flag and its newest history entry.
    ABContact removed = new EntityBundleImpl().add(acme);
    assertTrue(removed.isRetired());
    assertTrue(Queries.createQuery(DuplicateContactPair.TYPE.get()).select().isEmpty());
    assertEquals(CustomHistoryType.TC_CONTACTREMOVED, removed.getHistory()[0].getCustomType());
    // After the deletion, the navigator's top location is expected to be the contact search, not
    // the detail location that was passed in.
    assertEquals("ABContactSearch", PLDependencies.getNavigator().getTopLocation().getName());

    // The plugin configuration is stopped after the setting changes, so the checks that follow run
    // against the refusing plugin.
    AppSettings.set("plugin.ClientSystemPlugin", RefusingClientSystem.class.getName());
    PLDependencies.getPluginConfig().stop();
    assertFalse(PersonalDataContactDeletableHelper.isContactDeletableOnClientApps(kept));
    assertEquals("The contact Kept cannot be deleted because a client application still uses it.",
        assertThrows(DisplayableException.class, () -> ABContactUtil.deleteContacts(new ABContact[]{kept})).getMessage());
    // Once Kept's creation status is set to rejected and committed, Kept counts as deletable even
    // though the refusing plugin is still configured.
    EntityBundleImpl reject = new EntityBundleImpl();
    ABContact rejected = reject.add(kept);
    rejected.setCreateStatus(ContactCreationApprovalStatus.TC_REJECTED);
    reject.commit();
    assertTrue(PersonalDataContactDeletableHelper.isContactDeletableOnClientApps(rejected));

    // A disabled client-system entry is not asked
    AppSettings.set("plugin.ClientSystemPlugin.enabled", "false");
    // Stopping the configuration again puts the disabled flag in force, so deleteContacts then
    // retires Acme Inc despite the refusing plugin class.
    PLDependencies.getPluginConfig().stop();
    ABContactUtil.deleteContacts(new ABContact[]{acmeInc});
    assertTrue(new EntityBundleImpl().add(acmeInc).isRetired());
  }

  @Test
  void navigatesToContactsAndCreatesThem() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompany acme = tagged(new ABCompany(bundle), "Acme", ContactTagType.TC_CLIENT);
    bundle.commit();
    // A destination carries its location name and its arguments in order, and a null second
    // argument is kept in that list.
    Destination match = ABConstructors.PendingContactMatchWorksheet.getDestination(acme, null);
    assertEquals("PendingContactMatchWorksheet", match.getLocationName());
    assertEquals(Arrays.asList(acme, null), match.getArgs());
    assertEquals("UserDetailPage", ABConstructors.UserDetail.getDestination(null).getLocationName());

    Navigator navigator = PLDependencies.getNavigator();
    // With a null first argument the contact opens as a detail page. Passing true and that detail
    // location opens it as a popup, and the detail page stays first on the popup's stack.
    ABContactUtil.viewContact(null, acme, null);
    Location detail = navigator.getTopLocation();
    // A location's string form is its name followed by its argument list.
    assertEquals("ContactDetail" + List.of(acme), detail.toString());
    ABContactUtil.viewContact(true, acme, detail);
    assertEquals("ABContactDetailPopup" + List.of(acme), navigator.getTopLocation().toString());
    assertSame(detail, navigator.getTopLocation().getStack().getLocations().get(0));

    EntityBundleImpl edit = new EntityBundleImpl();
    // createContact builds the subtype named by the string in the given bundle, and the new
    // contact is marked as persisting. The security-overriding variant returns one that is not.
    ABContact person = ABContactUtil.createContact("ABPerson", edit, false);
    assertTrue(person instanceof ABPerson && person.getBundle() == edit && person.isPersisting());
    assertFalse(ABContactUtil.createContactOverridingSecurity("ABCompany").isPersisting());
    // An unknown type name fails with RequiredFieldException, and the message names that type.
    assertEquals("Nobody is not a contact type that can be created.",
        assertThrows(RequiredFieldException.class, () -> ABContactUtil.createContact("Nobody", edit, false)).getMessage());
    // NewABContactHelper is expected to place the new contact in the bundle of the navigator's top
    // location.
    ABContact added = new NewABContactHelper().newABContact(ABPerson.TYPE.get());
    assertSame(navigator.getTopLocation().getBundle(), added.getBundle());

    // convertStringParam finds a contact by its link ID and raises a user-displayable error naming
    // the ID when none matches.
    assertEquals(acme, ABContactParamUtil.convertStringParam(acme.getLinkID()));
    assertEquals("No contact has the link ID nope.",
        assertThrows(UserDisplayableException.class, () -> ABContactParamUtil.convertStringParam("nope")).getMessage());
  }
}
