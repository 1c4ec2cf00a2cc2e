// Stand-in for the host platform's type of this name.
package gw.plugin.personaldata;

import com.elnovio.pl.system.exception.TransactionException;

import entity.ABContact;

/** Destroys personal data on request (registered plugin interface). */
public interface PersonalDataDestruction {
  /** Destroys the contact's personal data. */
  void destroyContact(ABContact contact) throws TransactionException;
}
