/*
 * Collects the ABContact roots referenced by a batch of event descriptors and takes a concurrent
 * read lock on each one before messages are created. Roots go into a TreeSet ordered by numeric
 * ID, so locks are always requested in ascending ID order. Two beans with the same ID collapse
 * into one entry. A descriptor whose top-level object is not an ABContact adds no root, so a batch
 * with no contacts leads to no locks.
 */
package com.elnovio.ab.system.integration.messaging.events;

import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.entity.KeyUtil;
import com.elnovio.pl.system.graph.DBLinkFactory;
import com.elnovio.pl.system.integration.messaging.events.EventDescriptor;
import com.elnovio.pl.system.integration.messaging.events.EventGenerator;

import entity.ABContact;
import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.pl.persistence.core.Key;
import gw.pl.util.Assert;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public class ABEventGenerator extends EventGenerator {

  public ABEventGenerator() {
    super( new DBLinkFactory());
  }

  protected SortedSet getReferencedRootEntities( Collection eventDescriptors ) {

    // The comparator, not equals, decides duplicates here, so the same contact reached from
    // several descriptors is locked once.
    SortedSet roots = new TreeSet( new ABContactIDUpdateLockComparator() );

    for( Iterator iterator = eventDescriptors.iterator(); iterator.hasNext(); ) {
      EventDescriptor ed = (EventDescriptor) iterator.next();
      ABContact abContact = getReferencedABContact(ed.getTopLevelObject());
      if (abContact != null) {
        roots.add(abContact);
      }
    }

    return roots;
  }

  protected void acquireLocks( SortedSet roots ) {
    for( Iterator iterator = roots.iterator(); iterator.hasNext(); ) {
      ABContact abcontact = (ABContact) iterator.next();
      // Contacts for which isNew is true are not locked; only the others get a read lock.
      if (!abcontact.isNew()) {
        ServerDependencies.getLockManagerFactory().getLockManager().acquireConcurrentReadLock(abcontact.getID(), "primary entity for message creation");
      }
    }
  }

  /**
   * A special comparator for sorting ABContact IDs in order to grab DB locks for update
   * in a consistent order.
   */
  private static class ABContactIDUpdateLockComparator implements Comparator {

    /**
     * Each key is first asserted to be an ABContact key; Assert.check gets null on success and a
     * message otherwise. For example, IDs 7 and 12 give -1, 12 and 7 give 1, and 7 and 7 give 0.
     */
    public int compare( Object o1, Object o2 ) {
      final Key abcontactId1 = ((ABContact) o1).getID();
      final Key abcontactId2 = ((ABContact) o2).getID();

      Assert.check( TypeUtil.isNominallyOrStructurallyAssignable( ABContact.TYPE.get(), abcontactId1.getType() ) ? null
          : KeyUtil.toVerboseString( abcontactId1 ) + " is not an ABContact ID" );
      Assert.check( TypeUtil.isNominallyOrStructurallyAssignable( ABContact.TYPE.get(), abcontactId2.getType() ) ? null
          : KeyUtil.toVerboseString( abcontactId2 ) + " is not an ABContact ID" );

      final long idValue1 = abcontactId1.getValue();
      final long idValue2 = abcontactId2.getValue();
      // Explicit comparison is used because subtracting two long values and narrowing to int could
      // overflow and misorder IDs.
      return idValue1 < idValue2 ? -1 : ( idValue1 == idValue2 ? 0 : 1 );
    }
  }

  public static ABContact getReferencedABContact( KeyableBean root ) {
    // A null root throws here, since getIntrinsicType is called on it. ABContact subtypes are
    // accepted.
    if( TypeUtil.isNominallyOrStructurallyAssignable( ABContact.TYPE.get(), root.getIntrinsicType() ) ) {
      return (ABContact) root;
    } else {
      return null;
    }
  }
}
