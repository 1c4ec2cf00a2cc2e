/*
 * Aspect base for history-event containers. addHistory has no behavior here and always throws
 * UnsupportedOperationException, so each concrete container must override it to create and return
 * its History.
 */
package com.elnovio.ab.domain.history.impl;

import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.History;

import gw.ab.history.entity.HistoryEventContainer;

import typekey.CustomHistoryType;

public class HistoryEventContainerImpl
  extends AspectBase
    implements HistoryEventContainer
{
  public HistoryEventContainerImpl(entity.HistoryEventContainer owner)
  {
    super(owner);
  }

  public History addHistory(CustomHistoryType custom, String description)
  {
    throw new UnsupportedOperationException("No default implementation. This method should be implemented in a subclass");
  }
}
