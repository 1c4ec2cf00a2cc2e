/*
 * Checks that contact, review-summary and system permission checks follow the grants of the
 * signed-in user's role. Each test sets the permission codes a role grants through
 * setRolePermissions, or switches the user's role with UserRoles.setRoles, then asserts the checks
 * or a web-service lookup. Steps within a test run in order: each new grant replaces what the last
 * one gave for that role.
 */
package perm;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.security.UserRoles;

import entity.ABCompanyVendor;
import entity.User;

import gw.api.data.SystemRole;
import gw.api.webservice.exception.PermissionException;
import gw.webservice.ab.ab1000.abcontactapi.ABContactAPI;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SystemTest extends StartedApplication {

  @Test
  void permissionsFollowTheSignedInUsersRoles() {
    setRolePermissions("Superuser", "abview,abedit,revsumviewlist");
    assertTrue(System.isabedit());
    assertTrue(ABContact.edit(null) && ABContact.isview());
    // Listing and viewing review summaries are separate grants, so revsumviewlist answers islist
    // and leaves isview false.
    assertTrue(ReviewSummary.islist());
    assertFalse(ReviewSummary.isview());
    // Codes not granted, such as abdelete and abcreate, stay false even when abedit is held.
    assertFalse(System.isabdelete() || ABContact.isdelete() || ABContact.create(null));
    setRolePermissions("Superuser", "abview");
    assertFalse(System.isabedit());
    assertFalse(ABContact.edit(null));
    setRolePermissions("contact_viewer", "abview,revsumviewdetail,abviewpending");
    // The current user takes the contact viewer role, so the checks below read the grants set for
    // contact_viewer just above.
    UserRoles.setRoles(User.util.getCurrentUser(), List.of(SystemRole.getContactViewer().load()));
    assertTrue(ReviewSummary.isview() && ABContact.isviewpending() && System.isabviewpending());
    assertFalse(ReviewSummary.islist() || ABContact.isviewmerge());
  }

  @Test
  void aTaggedContactNeedsTheTagPermissionToo() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompanyVendor vendor = new ABCompanyVendor(bundle);
    vendor.setName("Glass Co");
    vendor.setTagTypes(new ContactTagType[]{ContactTagType.TC_VENDOR});
    bundle.commit();
    setRolePermissions("Superuser", "abview,abviewsearch");
    // View and search alone fail for a tagged contact; adding anytagview below lets the same
    // lookup return it.
    assertThrows(PermissionException.class, () -> new ABContactAPI().retrieveContact(vendor.getLinkID()));
    setRolePermissions("Superuser", "abview,abviewsearch,anytagview");
    assertNotNull(new ABContactAPI().retrieveContact(vendor.getLinkID()));
  }

  @Test
  void preferredVendorsNeedTheirOwnEditAndDeletePermissions() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompanyVendor ordinary = new ABCompanyVendor(bundle);
    ABCompanyVendor preferred = new ABCompanyVendor(bundle);
    preferred.setPreferred(true);
    // The user starts this test with the application's default role, under which the preferred
    // vendor passes both checks.
    assertTrue(ABContact.edit(preferred) && ABContact.delete(preferred));
    UserRoles.setRoles(User.util.getCurrentUser(), List.of(SystemRole.getContactManager().load()));
    assertTrue(ABContact.edit(ordinary) && ABContact.delete(ordinary));
    // Under the contact manager role, a preferred vendor needs the separate EDITPREFERRED and
    // DELETEPREFERRED grants.
    assertFalse(ABContact.edit(preferred) || ABContact.delete(preferred));
  }
}
