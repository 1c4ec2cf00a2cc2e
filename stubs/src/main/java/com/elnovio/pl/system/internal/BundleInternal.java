// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import entity.KeyableBean;

import gw.pl.persistence.core.Key;

import java.util.Collection;

/** The internal view of a bundle. */
public interface BundleInternal {
  Collection<KeyableBean> getBeansInBundle();

  boolean isForInsert(Key key);

  boolean isForDelete(Key key);

  void evict(Key key);
}
