/*
 * Extends the base user implementation. New users get the carrier organization. A user's group
 * memberships are found by scanning groups from two sources: the database and the current bundle.
 * getAllGroupsFromDBAndBundle gathers that combined group set. getAllGroupUsersAsArray then keeps
 * every membership whose user ID equals the owner's ID.
 */
package com.elnovio.ab.domain.community.impl;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.elnovio.pl.domain.community.impl.UserImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Group;
import entity.GroupUser;
import entity.Organization;
import entity.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserCoreExtMethodsImpl extends UserImpl implements UserCoreExtMethods
{
  public UserCoreExtMethodsImpl(User owner)
  {
    super(owner);
  }

  @Override
  public void initNew()
  {
    super.initNew();
    
    Organization carrierOrganization = PLDependencies.getOrganizationFinder().findCarrierOrganization();
    getOwner().setOrganization(carrierOrganization);
  }

  @Override
  public GroupUser[] getAllGroupUsersAsArray()
  {
    List groupUsers = new ArrayList();

    // Groups that are still uncommitted are included, so memberships added in the current bundle
    // are found too.
    Group[] allGroups = getAllGroupsFromDBAndBundle();

    for (int i = 0; i < allGroups.length; i++)
    {
      GroupUser[] users = allGroups[i].getUsers();

      for (int j = 0; j < users.length; j++)
      {
        // Matching compares IDs, not object references. A user in no group gets an empty array,
        // not null.
        if (InternalMethods.asGroupUserInternal(users[j]).getUserID().equals(getOwner().getID()))
        {
          groupUsers.add(users[j]);
        }
      }
    }

    return (GroupUser[]) groupUsers.toArray(new GroupUser[groupUsers.size()]);
  }

  Group[] getAllGroupsFromDBAndBundle()
  {
    Set<Group> groupsFromDB = new HashSet();

    // If we are dealing with a temporary ID, then the bean hasn't been committed yet
    //
    if (!getOwner().getID().isTemporary())
    {
      // With a temporary ID this stays an empty set, so only groups in the bundle are scanned.
      groupsFromDB = getOwner().getAllGroups();
    }

    // Get all uncommitted groups
    //
    Set<Group> allGroupsInBundle = Sets.newHashSet(Iterables.filter(
      InternalMethods.asBundleInternal(getBundle()).getBeansInBundle(),
      Group.class));
    // Both sources go into one set, so a group that is both committed and loaded in the bundle is
    // scanned once, as far as Group equality treats the two as equal.
    allGroupsInBundle.addAll(groupsFromDB);
    return allGroupsInBundle.toArray(new Group[allGroupsInBundle.size()]);
  }
}
