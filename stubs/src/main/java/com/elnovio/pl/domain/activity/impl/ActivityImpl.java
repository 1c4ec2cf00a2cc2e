// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.activity.impl;

import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.Activity;

/** The platform's behaviour of an activity, over the activity bean. */
public class ActivityImpl extends AbstractEditableRetireableBeanProxy {
  public ActivityImpl(Activity owner) {
    super(owner);
  }
}
