/*
 * Passes a related-contact change through to the tracked-change implementation so it is recorded
 * on the given history, with the old and new contacts, both relationship types and the isSrc flag.
 */
package gw.api.util;

import com.elnovio.ab.domain.history.impl.TrackedChangeImpl;

import entity.ABContact;
import entity.History;

import typekey.ContactRel;

public class MiscUtil
{
  /**
   * Uses to create Change History for clients' Related Contact changes.
   *
   */
  public static void addRelatedContactChanges(History history, ABContact oldRelatedContact, ABContact newRelatedContact, ContactRel oldContactRel, ContactRel newContactRel, boolean isSrc)
  {
    TrackedChangeImpl.addRelatedContactChanges(history, oldRelatedContact, newRelatedContact, oldContactRel, newContactRel, isSrc);
  }
}
