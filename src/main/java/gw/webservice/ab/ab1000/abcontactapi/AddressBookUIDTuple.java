/*
 * Plain holder for one AddressBookUIDContainer entry: entity type, link ID and external public ID,
 * each possibly null.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public final class AddressBookUIDTuple implements IGosuClassObject {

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
