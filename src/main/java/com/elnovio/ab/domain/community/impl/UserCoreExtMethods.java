/*
 * Declares a single domain-visible extension method that returns a user's group memberships as an
 * array.
 */
package com.elnovio.ab.domain.community.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.GroupUser;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UserCoreExtMethods
{
	GroupUser[] getAllGroupUsersAsArray() ;
}
