// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.addressbook;

/** A relationship between two contacts that the contact-relationship config does not allow. */
public class ContactRelationshipValidationException extends RuntimeException {
  public ContactRelationshipValidationException(String message) {
    super(message);
  }
}
