package gw.api.personaldata;

import com.elnovio.pl.system.exception.TransactionException;

import entity.ABContact;

import gw.plugin.personaldata.PersonalDataDestruction;

/**
 * The address book's personal data destruction plugin: destroying a contact purges it at once.
 */
public class ABPersonalDataDestroyer extends ABAbstractPersonalDataDestroyer implements PersonalDataDestruction {
  public void destroyContact(ABContact contact) throws TransactionException {
    purgeImmediately(contact);
  }
}
