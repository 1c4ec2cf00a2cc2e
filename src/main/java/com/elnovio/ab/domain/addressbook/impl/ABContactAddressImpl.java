/*
 * Wraps an ABContactAddress entity so shared contact code can get and set its Address through the
 * common-address callbacks, each of which delegates to the owner entity. Setting the public ID
 * also asks the owner, through its internal interface, to set its link ID if none is set yet.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.domain.contact.impl.CommonContactAddressImplCallback;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.Address;

import gw.ab.addressbook.entity.ABContactAddress;

public class ABContactAddressImpl extends AbstractVersionableBeanProxy implements CommonContactAddressImplCallback, ABContactAddress {
	public ABContactAddressImpl(entity.ABContactAddress owner) {
		super(owner);
	}
	
	@Override
	protected entity.ABContactAddress getOwner() {
		return (entity.ABContactAddress) super.getOwner();
	}
	
	private void setAddress(Address value) {
		getOwner().setAddress(value);
	}

	@Override
	public void setCommonAddress(Address address) {
		setAddress(address);
	}
	
	@Override
	public void setPublicID(String id) {
		super.setPublicID(id);
		setLinkIDIfNotSet();
	}

	private void setLinkIDIfNotSet() {
		InternalMethods.asABContactAddressInternal(getOwner()).setLinkIDIfNotSet();
	}

	@Override
	public Address getCommonAddress() {
		return getAddress();
	}

	private Address getAddress() {
		return getOwner().getAddress();
	}
}
