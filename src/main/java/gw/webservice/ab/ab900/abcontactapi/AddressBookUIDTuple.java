package gw.webservice.ab.ab900.abcontactapi;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Gosu representation of an entry in an associative array that maps an Address Book UID (LinkID)
 * and external ID (External_PublicID)
 */
public final class AddressBookUIDTuple implements IGosuClassObject {
  /**
   * Any field may be null; AddressBookUIDContainer adds all-null tuples for null instances or
   * links.
   */
  public String EntityType;
  public String LinkID;
  public String External_PublicID;

  static {
    Bootstrap.init();
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
