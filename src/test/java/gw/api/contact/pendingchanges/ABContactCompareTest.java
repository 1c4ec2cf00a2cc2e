package gw.api.contact.pendingchanges;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.BundleUtil;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Address;
import entity.KeyableBean;

import gw.api.graph.compare.QueryableBeanComparison;
import gw.plugin.contact.PendingContactChangeConfigurationPlugin;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABContactCompareTest extends StartedApplication {

  static ABPerson savedPerson(String lastName) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setFirstName("Ann");
    person.setLastName(lastName);
    Address address = new Address(bundle);
    address.setCity("Springfield");
    person.setPrimaryAddress(address);
    for (ContactTagType type : new ContactTagType[]{ContactTagType.TC_CLIENT, ContactTagType.TC_VENDOR}) {
      ABContactTag tag = new ABContactTag(bundle);
      tag.setType(type);
      person.addToTags(tag);
    }
    bundle.commit();
    return person;
  }

  /** A copy of the saved person with another last name, an added address and the vendor tag removed. */
  static ABPerson changedCopy(ABPerson person) {
    ABPerson updated = (ABPerson) BundleUtil.createNewBeanGraph(person, new EntityBundleImpl());
    updated.setLastName("Smith");
    Address added = new Address(updated.getBundle());
    added.setCity("Shelbyville");
    updated.addAddress(added);
    updated.removeFromTags(updated.getTags()[1]);
    return updated;
  }

  static PendingContactChangeConfigurationPlugin configuration() {
    return (PendingContactChangeConfigurationPlugin) PLDependencies.getPluginConfig().getPlugin("PendingContactChangeConfigurationPlugin");
  }

  @Test
  void compareReportsChangedAddedAndRemovedBeans() {
    ABPerson person = (ABPerson) new EntityBundleImpl().add(savedPerson("Jones"));
    ABPerson updated = changedCopy(person);

    QueryableBeanComparison comparison = new ABContactCompare(configuration()).compareABContact(person, updated);

    assertSame(updated, comparison.findMatch(person).getCompare());
    Set<String> addedTypes = comparison.getAdded().stream().map(b -> b.getIntrinsicType().getRelativeName()).collect(Collectors.toSet());
    assertEquals(Set.of("Address", "ABContactAddress"), addedTypes);
    List<KeyableBean> removed = List.copyOf(comparison.getRemoved());
    assertEquals(1, removed.size());
    assertEquals(ContactTagType.TC_VENDOR, ((ABContactTag) removed.get(0)).getType());
    assertTrue(comparison.hasDifferences());

    ABContact other = savedPerson("Jones");
    assertThrows(IllegalArgumentException.class, () -> new ABContactCompare(configuration()).compareABContact(person, other));
  }
}
