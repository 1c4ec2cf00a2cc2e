package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.ABContact;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Key;

import java.util.Iterator;

/**
 * Plugin that supplies the keys of contacts to score and a score for each contact. The score is a
 * boxed Integer.
 */
@PublishInGosu
public interface IABContactScoringPlugin extends InternalPlugin {

  /**
   * Calculates the duplicate score of a contact.
   *
   * @param contactToScore contact that should be scored
   * @return The duplicate score of the contact.
   */
  Integer scoreABContact(ABContact contactToScore);


  /**
   * Find all contacts that are to be scored.
   *
   * @return Iterator over the keys of contacts that need to be scored.
   */
  Iterator<Key> findContactsToScore();
}
