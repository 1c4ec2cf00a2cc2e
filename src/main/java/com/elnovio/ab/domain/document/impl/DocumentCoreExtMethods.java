/*
 * Declares the ABContact link operations exposed on a Document at domain visibility: listing
 * linked contacts, adding and removing a link, and testing for one.
 */
package com.elnovio.ab.domain.document.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.ABContact;

import gw.api.webservice.exception.DuplicateKeyException;

@EntityInterface( InterfaceVisibility.DOMAIN )
public interface DocumentCoreExtMethods {

    ABContact[] getABContacts();
    void addToABContacts(ABContact abContact) throws DuplicateKeyException;
    void removeFromABContacts(ABContact abContact);
    boolean hasLinkToABContact(ABContact abContact);
}
