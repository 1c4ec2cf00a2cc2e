/*
 * Proxy for a company entity that inherits all contact-proxy behavior and narrows getOwner to the
 * company entity type.
 */
package com.elnovio.ab.domain.addressbook.impl;

import gw.ab.addressbook.entity.ABCompany;

public class ABCompanyImpl extends ABContactImpl implements ABCompany {
    public ABCompanyImpl(entity.ABCompany owner) {
        super(owner);
    }

    @Override
    protected entity.ABCompany getOwner() {
        return (entity.ABCompany) super.getOwner();
    }
}
