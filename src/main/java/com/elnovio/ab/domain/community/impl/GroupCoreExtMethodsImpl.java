/*
 * Extends the base group implementation with two behaviours. One builds an organization selection,
 * prefilled with the owning group's organization when it has one. The other gives every newly
 * initialized group the default security zone.
 */
package com.elnovio.ab.domain.community.impl;

import com.elnovio.pl.domain.community.impl.GroupImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Group;
import entity.Organization;
import entity.OrganizationSelection;

public class GroupCoreExtMethodsImpl extends GroupImpl implements GroupCoreExtMethods
{
	public GroupCoreExtMethodsImpl(Group owner)
	{
		super(owner);
	}
	
	@Override
	public OrganizationSelection makeOrganizationSelection()
  {
    Organization org = getOwner().getOrganization();
    OrganizationSelection organizationSelection = new OrganizationSelection(getBundle());
    
    // A group with no organization still gets a selection, just with no organization set on it.
    if(org != null)
    {
      organizationSelection.setOrganization(org);
    }
    
    return organizationSelection;
  }
	
  @Override
  public void initNew() {
  	// Base initialization runs first. The owner's security zone is then set to whatever default
  	// the security zone finder returns.
  	super.initNew();
  	getOwner().setSecurityZone(PLDependencies.getSecurityZoneFinder().findDefaultSecurityZone());
  }
}
