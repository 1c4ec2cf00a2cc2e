package gw.api.personaldata;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.exception.TransactionException;

import entity.ABContact;

/**
 * Abstract base class from which implementations of {@link PersonalDataDestroyer} should
 * subclass in order to automatically obtain an implementation of {@link #purgeImmediately(ABContact)}.
 * Products with additional contact types should create a subclass which implements the
 * additional functionality for their contact types.
 */
public abstract class ABAbstractPersonalDataDestroyer implements PersonalDataDestroyer
{

  /**
   * Forces an immediate delete of a contact, without regard to referential integrity or other constraints.
   * <p>
   * Packaged as a utility method since this is not an operation exposed publicly via the
   * {@link entity.ABContact} interface (and we don't want it to be).
   *
   * @param contact The contact to delete.
   */
  protected final void purgeImmediately(ABContact contact) throws TransactionException
  {
    // ABContact offers no purge call, so this goes through the internal contact view. The delete
    // is immediate and ignores referential integrity.
    InternalMethods.asABContactInternal(contact).purgeImmediately();
  }

}
