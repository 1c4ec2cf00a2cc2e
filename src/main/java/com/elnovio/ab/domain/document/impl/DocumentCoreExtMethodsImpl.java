/*
 * Implements the ABContact link operations for one Document by passing ABContactDocumentLink
 * descriptors to the document's internal link methods, reached through
 * InternalMethods.asDocumentInternal. Every call uses the same three descriptors: the join's
 * document link, its contact link, and the document's array of link rows.
 */
package com.elnovio.ab.domain.document.impl;

import com.elnovio.ab.system.internal.InternalMethods;

import entity.ABContact;
import entity.ABContactDocumentLink;
import entity.Document;
import entity.KeyableBean;

import gw.api.webservice.exception.DuplicateKeyException;
import gw.pl.util.ArgCheck;

public class DocumentCoreExtMethodsImpl implements DocumentCoreExtMethods  {

    /**
     * The document whose contact links are managed, fixed at construction.
     */
    private final Document _owner;

    public DocumentCoreExtMethodsImpl(Document document) {
        _owner = document;
    }

    public Document getOwner() {
        return _owner;
    }

    @Override
    public void addToABContacts(ABContact abContact) throws DuplicateKeyException {
        // A null contact fails here through ArgCheck before delegation; the remove and test
        // methods leave the null check to the internal methods, which throw
        // IllegalArgumentException.
        ArgCheck.nonNull(abContact, "ABContact");
        (InternalMethods.asDocumentInternal(getOwner())).addToDocumentsFor(
            abContact,
            ABContactDocumentLink.DOCUMENT_PROP.get(),
            ABContactDocumentLink.ABCONTACT_PROP.get(),
            Document.ABCONTACTDOCUMENTLINKS_PROP.get());
    }

    @Override
    public void removeFromABContacts(ABContact abContact) {
        (InternalMethods.asDocumentInternal(getOwner())).removeFromDocumentsFor(
            abContact,
            ABContactDocumentLink.DOCUMENT_PROP.get(),
            ABContactDocumentLink.ABCONTACT_PROP.get(),
            Document.ABCONTACTDOCUMENTLINKS_PROP.get());
    }

    @Override
    public boolean hasLinkToABContact(ABContact abContact) {
        return(InternalMethods.asDocumentInternal(getOwner())).isLinkedTo(
            abContact,
            ABContactDocumentLink.DOCUMENT_PROP.get(),
            ABContactDocumentLink.ABCONTACT_PROP.get(),
            Document.ABCONTACTDOCUMENTLINKS_PROP.get());

    }

    @Override
    public ABContact[] getABContacts() {
       KeyableBean[] joined =
            (InternalMethods.asDocumentInternal(getOwner())).getJoined(Document.ABCONTACTDOCUMENTLINKS_PROP.get(),
                ABContactDocumentLink.ABCONTACT_PROP.get());
        // Each joined bean is cast to ABContact; with no links, the result is an empty array.
        ABContact[] rtn = new ABContact[joined.length];
        for (int i = 0; i != joined.length; ++i) {
            rtn[i] = ((ABContact) joined[i]);
        }
        return rtn;
    }
}
