package perm;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.config.AppSettings;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SystemTest extends StartedApplication {

  @Test
  void permissionsFollowTheSignedInUsersRoles() {
    AppSettings.set("role.Superuser.permissions", "abview,abedit,revsumviewlist");
    assertTrue(System.isabedit());
    assertTrue(ABContact.edit(null) && ABContact.isview());
    assertTrue(ReviewSummary.islist());
    assertFalse(ReviewSummary.isview());
    assertFalse(System.isabdelete() || ABContact.isdelete() || ABContact.create(null));
    AppSettings.set("role.Superuser.permissions", "abview");
    assertFalse(System.isabedit());
    assertFalse(ABContact.edit(null));
  }
}
