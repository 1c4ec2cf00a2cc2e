/*
 * Checks that an ActivityCoreExtMethodsImpl wrapped around a new, uncommitted Activity throws
 * UnsupportedOperationException from handleApprovalComplete and from setActivityPattern, the
 * latter called with all-null arguments.
 */
package com.elnovio.ab.domain.activity.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Activity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;

class ActivityCoreExtMethodsImplTest extends StartedApplication {

  @Test
  void bothMethodsRefuse() {
    ActivityCoreExtMethodsImpl activity = new ActivityCoreExtMethodsImpl(new Activity(new EntityBundleImpl()));
    assertThrows(UnsupportedOperationException.class, activity::handleApprovalComplete);
    assertThrows(UnsupportedOperationException.class, () -> activity.setActivityPattern(null, null, null));
  }
}
