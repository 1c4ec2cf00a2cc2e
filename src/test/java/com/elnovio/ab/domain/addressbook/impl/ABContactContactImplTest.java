/*
 * Drives contact-to-contact relationships through their life cycle: creating them from either end,
 * reading them from each side, refusing one to a retired contact, retargeting one with history
 * events, and removing one, also after the other contact was deleted. Each step works in its own
 * bundle and re-reads contacts in a fresh bundle to see what was saved.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.exception.RetiredBeanException;

import entity.ABCompany;
import entity.ABContact;
import entity.ABContactContact;
import entity.ABPerson;
import entity.History;

import gw.api.web.contact.ABContactUtil;
import gw.web.ABContactContactHelper;
import gw.web.ABContactContactLVWrapper;

import org.junit.jupiter.api.Test;

import typekey.ContactBidiRel;
import typekey.ContactTagType;
import typekey.CustomHistoryType;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ABContactContactImplTest extends StartedApplication {

  @Test
  void relationshipsFromBothEndsHistoryAndRules() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    ABCompany acme = tagged(new ABCompany(bundle), "Acme", ContactTagType.TC_CLIENT);
    ABCompany bolt = tagged(new ABCompany(bundle), "Bolt", ContactTagType.TC_CLIENT);
    ABCompany gone = tagged(new ABCompany(bundle), "Gone", ContactTagType.TC_CLIENT);
    person.addContactByRelationship(ContactBidiRel.TC_EMPLOYER, acme);
    // Bolt adds the person as its employee, the reverse wording of the line above, so the person
    // ends with two relationships.
    bolt.addContactByRelationship(ContactBidiRel.TC_EMPLOYEE, person);
    bundle.commit();
    assertEquals(2, person.getAllContactContacts().length);
    // The bidirectional role depends on whose side is asked: employer from the person toward Acme,
    // employee from Acme toward the person.
    assertArrayEquals(new ContactBidiRel[]{ContactBidiRel.TC_EMPLOYER}, person.getPossibleBidiRelsToContact(acme));
    assertArrayEquals(new ContactBidiRel[]{ContactBidiRel.TC_EMPLOYEE}, acme.getPossibleBidiRelsToContact(person));
    ABContactContact toAcme = acme.getAllContactContacts()[0];
    // The wrapper presents the same bean from the given contact's side, giving the other contact
    // and the role as that side sees it.
    ABContactContactLVWrapper fromAcme = new ABContactContactLVWrapper(toAcme, acme);
    assertEquals(person, fromAcme.getOtherContact());
    assertEquals(ContactBidiRel.TC_EMPLOYEE, fromAcme.getBidiRel());
    assertEquals(ContactBidiRel.TC_EMPLOYER, new ABContactContactLVWrapper(toAcme, person).getBidiRel());

    EntityBundleImpl retire = new EntityBundleImpl();
    retire.add(gone).remove();
    retire.commit();
    EntityBundleImpl toRetired = new EntityBundleImpl();
    toRetired.add(person).addContactByRelationship(ContactBidiRel.TC_EMPLOYER, gone);
    // The refusal comes at commit, not when the relationship is added.
    assertThrows(RetiredBeanException.class, toRetired::commit);

    EntityBundleImpl move = new EntityBundleImpl();
    ABContactContact moved = move.add(toAcme);
    ABCompany dyna = tagged(new ABCompany(move), "Dyna", ContactTagType.TC_CLIENT);
    moved.setRelABContact(dyna);
    // Retargeting from Acme to Dyna records history on all three contacts: removed on Acme, added
    // on Dyna, and on the person an update naming the old contact with one tracked change.
    moved.addHistoryEvents();
    assertEquals(CustomHistoryType.TC_RELATEDCONTACTREMOVED, lastHistory(move.add(acme)).getCustomType());
    assertEquals(CustomHistoryType.TC_RELATEDCONTACTADDED, lastHistory(dyna).getCustomType());
    History update = lastHistory(move.add(person));
    assertEquals("The relationship with Acme was changed.", update.getDescription());
    assertEquals(1, update.getTrackedChanges().length);
    new ABContactContactHelper(move.add(person)).checkForChangedElements();
    move.commit();
    // After saving, Dyna's relationship has a new ID and Acme has none, so the retargeted bean was
    // stored as a new relationship rather than edited in place.
    assertNotEquals(toAcme.getID(), dyna.getAllContactContacts()[0].getID());
    assertEquals(0, new EntityBundleImpl().add(acme).getAllContactContacts().length);

    EntityBundleImpl remove = new EntityBundleImpl();
    remove.add(person).removeContactContact(bolt.getAllContactContacts()[0]);
    // Saving the page runs the helper, which leaves a removed relationship removed
    new ABContactContactHelper(remove.add(person)).checkForChangedElements();
    remove.commit();
    assertEquals(1, new EntityBundleImpl().add(person).getAllContactContacts().length);

    // A relationship to a contact deleted since can still be removed
    ABContactUtil.deleteContacts(new ABContact[]{dyna});
    EntityBundleImpl drop = new EntityBundleImpl();
    drop.add(person).removeContactContact(person.getAllContactContacts()[0]);
    new ABContactContactHelper(drop.add(person)).checkForChangedElements();
    drop.commit();
    assertEquals(0, new EntityBundleImpl().add(person).getAllContactContacts().length);
  }

  private static History lastHistory(ABContact contact) {
    History[] history = contact.getHistory();
    // Assumes at least one history entry; an empty array would throw
    // ArrayIndexOutOfBoundsException.
    return history[history.length - 1];
  }
}
