// Stand-in for the host platform's type of this name.
package gw.entity;

import gw.lang.reflect.gs.IGosuObject;

/** A code of a typelist. */
public interface TypeKey extends Comparable<TypeKey>, IGosuObject {
  String getCode();

  String getName();

  String getDisplayName();

  int getPriority();

  boolean isRetired();
}
