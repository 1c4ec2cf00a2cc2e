/*
 * Checks how a saved contact compares with an edited copy of its bean graph: which beans are
 * matched, added or removed, whether the comparison reads committed rows, and how a swap of
 * primary and secondary addresses shows in the pending change diff tree. Each test saves a person
 * through savedPerson and copies its graph into a fresh bundle with BundleUtil.createNewBeanGraph.
 * It then edits the copy and compares the two through an ABContactCompare built from the pending
 * contact change configuration plugin.
 */
package gw.api.contact.pendingchanges;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.BundleUtil;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContactAddress;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Address;

import gw.api.bean.compare.ui.DiffDisplay;
import gw.api.bean.compare.ui.EntityDiffDisplay;
import gw.api.database.Queries;
import gw.api.graph.compare.QueryableBeanComparison;
import gw.plugin.contact.PendingContactChangeConfigurationPlugin;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABContactCompareTest extends StartedApplication {

  /** A saved person with an address and client and vendor tags, in a bundle of its own. */
  private static ABPerson savedPerson() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setLastName("Jones");
    person.setPrimaryAddress(new Address(bundle));
    for (ContactTagType type : List.of(ContactTagType.TC_CLIENT, ContactTagType.TC_VENDOR)) {
      ABContactTag tag = new ABContactTag(bundle);
      tag.setType(type);
      person.addToTags(tag);
    }
    bundle.commit();
    // Returns the person added to a new bundle, so later edits stay apart from the committed
    // bundle.
    return new EntityBundleImpl().add(person);
  }

  @Test
  void compareReportsChangedAddedAndRemovedBeans() {
    ABPerson person = savedPerson();
    // The copy is a new bean graph in its own bundle, and the original stays unchanged.
    ABPerson updated = (ABPerson) BundleUtil.createNewBeanGraph(person, new EntityBundleImpl());
    updated.setLastName("Smith");
    updated.addAddress(new Address(updated.getBundle()));
    // Removing the second tag takes off the vendor tag, as the removed list shows.
    updated.removeFromTags(updated.getTags()[1]);
    PendingContactChangeConfigurationPlugin configuration = (PendingContactChangeConfigurationPlugin) PLDependencies.getPluginConfig().getPlugin("PendingContactChangeConfigurationPlugin");
    QueryableBeanComparison comparison = new ABContactCompare(configuration).compareABContact(person, updated);

    // The original is paired with the copy rather than treated as removed.
    assertSame(updated, comparison.findMatch(person).getCompare());
    // Adding an address adds both the Address and the ABContactAddress that links it to the
    // contact.
    assertEquals(Set.of("Address", "ABContactAddress"), comparison.getAdded().stream().map(b -> b.getIntrinsicType().getRelativeName()).collect(Collectors.toSet()));
    assertEquals(List.of(ContactTagType.TC_VENDOR), comparison.getRemoved().stream().map(b -> ((ABContactTag) b).getType()).collect(Collectors.toList()));
    assertTrue(comparison.hasDifferences());
    // A person that is not a copy of the original is rejected.
    assertThrows(IllegalArgumentException.class, () -> new ABContactCompare(configuration).compareABContact(person, savedPerson()));
  }

  @Test
  void compareReadsTheCommittedRows() {
    ABPerson saved = savedPerson();
    // queried reads the person from the database, which holds no city yet.
    assertNull(queried().getPrimaryAddress().getCity());
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(saved.getPrimaryAddress()).setCity("Shelbyville");
    // The city is committed here, so the queried original already has it.
    edit.commit();
    ABPerson original = queried();
    ABPerson updated = (ABPerson) BundleUtil.createNewBeanGraph(original, new EntityBundleImpl());
    updated.getPrimaryAddress().setCity("Shelbyville");
    PendingContactChangeConfigurationPlugin configuration = (PendingContactChangeConfigurationPlugin) PLDependencies.getPluginConfig().getPlugin("PendingContactChangeConfigurationPlugin");
    // The copy sets the same city, so nothing differs.
    assertFalse(new ABContactCompare(configuration).compareABContact(original, updated).hasDifferences());
  }

  @Test
  void diffOfSwappedAddressesShowsTheMoveUnderTheContactAddress() {
    ABPerson saved = savedPerson();
    EntityBundleImpl edit = new EntityBundleImpl();
    // A second address is committed, giving the person a primary and a secondary address.
    edit.add(saved).addAddress(new Address(edit));
    edit.commit();
    ABPerson person = new EntityBundleImpl().add(saved);
    ABPerson swapped = (ABPerson) BundleUtil.createNewBeanGraph(person, new EntityBundleImpl());
    // The secondary address becomes primary, which swaps the two.
    swapped.makePrimaryAddress(swapped.getSecondaryAddresses()[0]);
    PendingContactChangeConfigurationPlugin configuration = (PendingContactChangeConfigurationPlugin) PLDependencies.getPluginConfig().getPlugin("PendingContactChangeConfigurationPlugin");
    EntityDiffDisplay tree = (EntityDiffDisplay) new PendingChangeUI(configuration, new ABContactCompare(configuration).compareABContact(person, swapped)).getDiffDisplayTree();
    // Picks the diff row whose source is a contact address.
    EntityDiffDisplay row = (EntityDiffDisplay) tree.getChildren().stream()
        .filter(d -> d instanceof EntityDiffDisplay && ((EntityDiffDisplay) d).getDiff().getSource() instanceof ABContactAddress).findFirst().get();
    List<EntityDiffDisplay> moves = row.getChildren().stream().filter(EntityDiffDisplay.class::isInstance).map(EntityDiffDisplay.class::cast).collect(Collectors.toList());
    // Under that row the moves come as MOVED_FROM, then MOVED_TO.
    assertEquals(List.of(DiffDisplay.Type.MOVED_FROM, DiffDisplay.Type.MOVED_TO), moves.stream().map(DiffDisplay::getType).collect(Collectors.toList()));
    // The first move is the old secondary address and the second is the old primary.
    assertEquals(List.of(person.getSecondaryAddresses()[0], person.getPrimaryAddress()), moves.stream().map(d -> d.getDiff().getSource()).collect(Collectors.toList()));
  }

  private static ABPerson queried() {
    // getAtMostOneRow expects at most one saved person.
    return (ABPerson) Queries.createQuery(ABPerson.TYPE.get()).select().getAtMostOneRow();
  }
}
