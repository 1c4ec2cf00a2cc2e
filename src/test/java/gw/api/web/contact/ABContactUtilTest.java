package gw.api.web.contact;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.navigation.Location;

import entity.ABCompany;
import entity.ABContact;
import entity.DuplicateContactPair;

import gw.api.database.Queries;
import gw.api.personaldata.PersonalDataContactDeletableHelper;
import gw.api.util.DisplayableException;
import gw.plugin.integration.StandAloneClientSystemPlugin;

import org.junit.jupiter.api.Test;

import typekey.ContactCreationApprovalStatus;
import typekey.ContactTagType;
import typekey.CustomHistoryType;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABContactUtilTest extends StartedApplication {

  /** A client system that still uses every contact. */
  public static class RefusingClientSystem extends StandAloneClientSystemPlugin {
    public boolean isContactDeletable(String linkID) {
      return false;
    }
  }

  @Test
  void deleteRetiresContactDropsPairsAndHonoursClientSystems() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABCompany acme = tagged(new ABCompany(bundle), "Acme", ContactTagType.TC_CLIENT);
    ABCompany kept = tagged(new ABCompany(bundle), "Kept", ContactTagType.TC_CLIENT);
    DuplicateContactPair pair = new DuplicateContactPair(bundle);
    pair.setContact(tagged(new ABCompany(bundle), "Acme Inc", ContactTagType.TC_CLIENT));
    pair.setDuplicateContact(acme);
    bundle.commit();
    assertTrue(PersonalDataContactDeletableHelper.isContactDeletableOnClientApps(acme));
    ABContactUtil.deleteContact(acme, new Location("ContactDetail", acme));
    ABContact removed = new EntityBundleImpl().add(acme);
    assertTrue(removed.isRetired());
    assertTrue(Queries.createQuery(DuplicateContactPair.TYPE.get()).select().isEmpty());
    assertEquals(CustomHistoryType.TC_CONTACTREMOVED, removed.getHistory()[0].getCustomType());
    assertEquals("ABContactSearch", PLDependencies.getNavigator().getTopLocation().getName());

    AppSettings.set("plugin.ClientSystemPlugin", RefusingClientSystem.class.getName());
    PLDependencies.getPluginConfig().stop();
    assertFalse(PersonalDataContactDeletableHelper.isContactDeletableOnClientApps(kept));
    assertEquals("The contact Kept cannot be deleted because a client application still uses it.",
        assertThrows(DisplayableException.class, () -> ABContactUtil.deleteContacts(new ABContact[]{kept})).getMessage());
    EntityBundleImpl reject = new EntityBundleImpl();
    ABContact rejected = reject.add(kept);
    rejected.setCreateStatus(ContactCreationApprovalStatus.TC_REJECTED);
    reject.commit();
    assertTrue(PersonalDataContactDeletableHelper.isContactDeletableOnClientApps(rejected));
  }
}
