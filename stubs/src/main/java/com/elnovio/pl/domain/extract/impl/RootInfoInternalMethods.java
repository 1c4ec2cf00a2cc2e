// Stand-in for the host platform's type of this name: the internal methods of a domain graph's root.
package com.elnovio.pl.domain.extract.impl;

import entity.Extractable;

public interface RootInfoInternalMethods {
  /** The root as the extractable bean of its graph. */
  Extractable getRoot();
}
