/*
 * Vendor-company proxy that only narrows getOwner to the vendor-company entity type, the type its
 * constructor requires.
 */
package com.elnovio.ab.domain.addressbook.impl;

import gw.ab.addressbook.entity.ABCompanyVendor;

public class ABCompanyVendorImpl extends ABCompanyImpl implements ABCompanyVendor {
    public ABCompanyVendorImpl(entity.ABCompanyVendor owner) {
        super(owner);
    }
    @Override
    protected entity.ABCompanyVendor getOwner() {
        return (entity.ABCompanyVendor) super.getOwner();
    }
}
