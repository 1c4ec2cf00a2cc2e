/*
 * Activity implementation tied to one owning Activity, which the constructor hands straight to the
 * parent class. It adds an approval-completion hook declared to raise permission or
 * workflow-validation exceptions, and a setter that takes an activity pattern with target and
 * escalation dates.
 */
package com.elnovio.ab.domain.activity.impl;

import com.elnovio.pl.domain.activity.impl.ActivityImpl;
import com.elnovio.pl.system.exception.InsufficientPermissionException;
import com.elnovio.pl.system.exception.WorkflowValidationException;

import entity.Activity;
import entity.ActivityPattern;

import java.util.Date;

public class ActivityCoreExtMethodsImpl extends ActivityImpl {

  public ActivityCoreExtMethodsImpl(Activity owner) {
    super(owner);
  }

  public void handleApprovalComplete() throws InsufficientPermissionException, WorkflowValidationException {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  
  public void setActivityPattern(ActivityPattern pattern, Date targetDate, Date escalationDate) {
    throw new UnsupportedOperationException("Not yet implemented");
  }
}
