/*
 * Adapts the generic contact tag security filter to ABContactTag by naming the tag property that
 * links to the contact and the one that holds the tag type.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.filters.ContactTagSecurityFilter;

import entity.ABContactTag;
import entity.User;

import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;

public class ABContactTagSecurityFilter extends ContactTagSecurityFilter
{  
  /**
   * Package-private, so instances are created only within this package, for example by the
   * potential-match search in ABContactFinderImpl.
   */
  ABContactTagSecurityFilter(final User user)
  {
    super(user);
  }

  protected ILinkPropertyInfo getContactTagContactProperty()
  {
    return ABContactTag.ABCONTACT_PROP.get();
  }

  protected ITypekeyPropertyInfo getContactTagTypeProperty()
  {
    return ABContactTag.TYPE_PROP.get();
  }
}
