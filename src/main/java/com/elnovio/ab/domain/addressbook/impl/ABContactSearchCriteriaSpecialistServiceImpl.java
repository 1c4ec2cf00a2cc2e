/*
 * Proxy for an ABContactSearchCriteriaSpecialistService bean that validates writes to its
 * specialist service field. Every field write passes through setFieldValue. A write to the
 * specialist service property is checked first, and a service that has child services is rejected
 * with a user-displayable error before the value reaches the bean.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.SpecialistService;

import gw.ab.addressbook.entity.ABContactSearchCriteriaSpecialistService;
import gw.entity.IEntityPropertyInfo;

public class ABContactSearchCriteriaSpecialistServiceImpl extends AbstractVersionableBeanProxy implements ABContactSearchCriteriaSpecialistService
{

  //=======================================  P U B L I C   A P I  =======================================

  public ABContactSearchCriteriaSpecialistServiceImpl( entity.ABContactSearchCriteriaSpecialistService bean )
  {
    super( bean );
  }


  protected entity.ABContactSearchCriteriaSpecialistService getOwner()
  {
    return (entity.ABContactSearchCriteriaSpecialistService) super.getOwner();
  }

  public void setFieldValue( IEntityPropertyInfo property, Object propertyValue, boolean isPropertyNew, boolean markDirty )
  {
    // Only the specialist service property is checked; all other properties skip validation.
    if ( entity.ABContactSearchCriteriaSpecialistService.SPECIALISTSERVICE_PROP.get().equals( property ) )
    {
      prohibitNonLeafSpecialistServices( (SpecialistService) propertyValue );
    }

    // Runs only when validation did not throw, so a rejected service is never stored.
    super.setFieldValue( property, propertyValue, isPropertyNew, markDirty );
  }

  private void prohibitNonLeafSpecialistServices( SpecialistService specialistService )
  {
    // A service with any child is rejected, which limits searches to leaf services; clearing the
    // service (null) is allowed.
    if ( specialistService != null && specialistService.getChildren().size() > 0 )
    {
      throw new UserDisplayableException( new DisplayKey( "Java.ABContact.Vendor.OnlyLeafServicesAllowedInSearch" ) );
    }
  }
}
