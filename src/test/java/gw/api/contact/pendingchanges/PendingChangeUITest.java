package gw.api.contact.pendingchanges;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABContactTag;
import entity.ABPerson;

import gw.api.bean.compare.PropertyDiff;
import gw.api.bean.compare.ui.DiffDisplay;
import gw.api.bean.compare.ui.EntityDiffDisplay;
import gw.api.bean.compare.ui.HierarchicalDiff;
import gw.api.bean.compare.ui.PropertyDiffDisplay;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;

import java.util.List;
import java.util.stream.Collectors;

import static gw.api.contact.pendingchanges.ABContactCompareTest.changedCopy;
import static gw.api.contact.pendingchanges.ABContactCompareTest.configuration;
import static gw.api.contact.pendingchanges.ABContactCompareTest.savedPerson;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class PendingChangeUITest extends StartedApplication {

  @Test
  void diffDisplayTreeShowsChangedAddedAndRemovedNodes() {
    ABPerson person = (ABPerson) new EntityBundleImpl().add(savedPerson("Jones"));
    ABPerson updated = changedCopy(person);

    DiffDisplay tree = new PendingChangeUI(configuration(), new ABContactCompare(configuration()).compareABContact(person, updated)).getDiffDisplayTree();

    assertEquals(DiffDisplay.Type.CHANGED, tree.getType());
    List<DiffDisplay> rows = ((HierarchicalDiff<DiffDisplay>) tree).getChildren();
    PropertyDiff<?> lastName = ((PropertyDiffDisplay) rows.get(0)).getPropertyDiff();
    assertEquals(List.of("LastName", "Jones", "Smith"), List.of(lastName.getProperty().getName(), lastName.getOriginalValue(), lastName.getNewValue()));
    assertEquals(List.of(DiffDisplay.Type.CHANGED, DiffDisplay.Type.UNCHANGED, DiffDisplay.Type.UNCHANGED, DiffDisplay.Type.REMOVED, DiffDisplay.Type.ADDED),
        rows.stream().map(DiffDisplay::getType).collect(Collectors.toList()));
    EntityDiffDisplay removedTag = (EntityDiffDisplay) rows.get(3);
    assertEquals(ContactTagType.TC_VENDOR, ((ABContactTag) removedTag.getDiff().getSource()).getType());
    EntityDiffDisplay addedLink = (EntityDiffDisplay) rows.get(4);
    EntityDiffDisplay addedAddress = (EntityDiffDisplay) addedLink.getChildren().get(addedLink.getChildren().size() - 1);
    assertSame(updated.getContactAddresses()[0].getAddress(), addedAddress.getDiff().getCompare());
    assertEquals(DiffDisplay.Type.ADDED, addedAddress.getType());
  }
}
