/*
 * Proxy for an ABContactSpecialistService bean that lets a contact hold only leaf specialist
 * services. The same check runs before insert and before update, so a service with child services
 * can neither be added nor switched in later. The error message names the rejected service.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.SpecialistService;

import gw.ab.addressbook.entity.ABContactSpecialistService;

public class ABContactSpecialistServiceImpl extends AbstractVersionableBeanProxy implements InsertCallback, UpdateCallback, ABContactSpecialistService
{

  //=======================================  P U B L I C   A P I  =======================================

  public ABContactSpecialistServiceImpl( entity.ABContactSpecialistService bean )
  {
    super( bean );
  }


  protected entity.ABContactSpecialistService getOwner()
  {
    return (entity.ABContactSpecialistService) super.getOwner();
  }
  
  public void beforeInsert()
  {
    prohibitNonLeafSpecialistServices();
  }

  public void beforeUpdate()
  {
    prohibitNonLeafSpecialistServices();
  }
  
  private void prohibitNonLeafSpecialistServices()
  {
    final SpecialistService specialistService = getOwner().getSpecialistService();
    // Any child at all counts, so even a service with a single child is rejected.
    if ( specialistService.getChildren().size() > 0 )
    {
      // The service's display name is filled into the localized message, so the user sees which
      // service was refused.
      throw new UserDisplayableException( new DisplayKey( "Java.ABContact.Vendor.OnlyLeafServicesAllowedOnContact" ).localize( specialistService.getDisplayName() ) );
    }
  }
}
