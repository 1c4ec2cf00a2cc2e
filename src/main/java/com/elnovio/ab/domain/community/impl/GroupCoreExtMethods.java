/*
 * Declares a single domain-visible extension method that builds an organization selection for a
 * group.
 */
package com.elnovio.ab.domain.community.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.OrganizationSelection;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface GroupCoreExtMethods
{
	OrganizationSelection makeOrganizationSelection() ;
}
