// Stand-in for the host platform's type of this name: the base of an application's location constructors.
package com.elnovio.pl.web.navigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class PLConstructors {
  /** Every location constructor made, in order of creation. */
  protected static final Collection<LocationConstructor> _allConstructors = Collections.synchronizedList(new ArrayList<>());
}
