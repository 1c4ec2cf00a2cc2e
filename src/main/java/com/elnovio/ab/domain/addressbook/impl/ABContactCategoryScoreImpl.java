/*
 * Proxy that exposes a category score entity's review category and score by delegating to the
 * owner entity.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import gw.ab.addressbook.entity.ABContactCategoryScore;

import typekey.ReviewCategory;

public class ABContactCategoryScoreImpl extends AbstractVersionableBeanProxy implements ABContactCategoryScore {
	public ABContactCategoryScoreImpl(entity.ABContactCategoryScore owner) {
		super(owner);
	}
	
	@Override
	protected entity.ABContactCategoryScore getOwner() {
		return (entity.ABContactCategoryScore) super.getOwner();
	}
	
	@Override
	public void setPublicID(String id) {
		// After the public ID is stored, asks the owner through its internal interface to set its
		// link ID when it has none.
		super.setPublicID(id);
		setLinkIDIfNotSet();
	}

	private void setLinkIDIfNotSet() {
		InternalMethods.asABContactCategoryScoreInternal(getOwner()).setLinkIDIfNotSet();
	}

	public ReviewCategory getReviewCategory() {
		return getOwner().getReviewCategory();
	}

	public Integer getScore() {
		return getOwner().getScore();
	}
}
