package gw.web.contacts.merge;

import entity.ABContact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * A wrapper for a ABContact bean.  This provides a simply convenience
 * interface used linkage with the screen widget components used for AB Contact merge.
 */
@gw.lang.Deprecated(value = "Since 8.0.0.  Please use the gw.web.merge package.", version = "")
public class ABContactWrapper implements IGosuClassObject {

  ABContact _contact;

  static {
    Bootstrap.init();
  }

  /**
   * The reference is stored as given, and null is accepted, so getWrappedContact returns exactly
   * this contact.
   */
  public ABContactWrapper(ABContact theContact) {
    _contact = theContact;
  }

  public ABContact getWrappedContact() {
    return _contact;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
