// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.activity.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.StartableDependency;

import gw.api.system.ParameterKey;

/**
 * The cache of activity patterns; on start it reads how long an entry may be kept from its
 * parameter, and runs until stopped.
 */
public class ActivityPatternCacheBaseImpl implements StartableDependency {
  private final ParameterKey<?> _maxDuration;
  private Object _maxDurationValue;
  private boolean _running;

  private ActivityPatternCacheBaseImpl(ParameterKey<?> maxDuration) {
    _maxDuration = maxDuration;
  }

  public static void init(ParameterKey<?> maxDuration) {
    PLDependencies.setActivityPatternCache(new ActivityPatternCacheBaseImpl(maxDuration));
  }

  public void start() {
    _maxDurationValue = _maxDuration.getValue();
    _running = true;
  }

  public void stop() {
    _running = false;
  }

  public boolean isRunning() {
    return _running;
  }

  public Object getMaxDuration() {
    return _maxDurationValue;
  }

  public String toString() {
    return "ActivityPatternCache";
  }
}
