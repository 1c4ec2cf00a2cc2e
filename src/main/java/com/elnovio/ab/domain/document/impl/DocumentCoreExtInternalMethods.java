/*
 * Declares the generic link operations between a Document and another entity through a join
 * entity: add, remove, list and test. Each method takes property descriptors naming the join
 * entity's link to the document, its link to the other entity, and the document's array of join
 * rows.
 */
package com.elnovio.ab.domain.document.impl;

import entity.KeyableBean;

import gw.api.webservice.exception.DuplicateKeyException;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;

public interface DocumentCoreExtInternalMethods {
	public void addToDocumentsFor(KeyableBean joined,
			ILinkPropertyInfo docJoinTableLinkPropInfo,
			ILinkPropertyInfo joinedJoinTableLinkPropInfo,
			IArrayPropertyInfo docArrayPropInfo) throws DuplicateKeyException;
	public void removeFromDocumentsFor(KeyableBean joined,
			ILinkPropertyInfo docJoinTableLinkPropInfo,
			ILinkPropertyInfo joinedJoinTableLinkPropInfo,
			IArrayPropertyInfo docArrayPropInfo);
	public KeyableBean[] getJoined(IArrayPropertyInfo docArrayPropInfo,
			ILinkPropertyInfo joinedJoinTableLinkPropInfo);
	public boolean isLinkedTo(KeyableBean joined,
			ILinkPropertyInfo docJoinTableLinkPropInfo,
			ILinkPropertyInfo joinedJoinTableLinkPropInfo,
			IArrayPropertyInfo docArrayPropInfo);
}
