package gw.web.contacts.merge;

import entity.DuplicateContactPair;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import manifold.internal.runtime.Bootstrap;

/**
 * A wrapper for a DuplicateContactPair bean.  This provides a simply convenience
 * interface used linkage with the screen widget components used for AB Contact merge.
 */
@gw.lang.Deprecated(value = "Since 8.0.0.  Please use the gw.web.merge package.", version = "")
public class DuplicatePairWrapper implements IGosuClassObject {

  /**
   * The DuplicateContactPair associated with this class
   */
  DuplicateContactPair _pair;

  static {
    Bootstrap.init();
  }

  public DuplicatePairWrapper(DuplicateContactPair thePair) {
    _pair = thePair;
  }

  public DuplicateContactPair getPair() {
    /*
     * Will be null if the bundle on the _pair is not in scope.
     * This occurs when the merge data has been removed.
     * This check is done as accessing the bundle on the object 
     * blows up if the object is not attached to a bundle.
     */
    Bundle pairBundle = null;
    // An IllegalStateException from getBundle is handled like a missing bundle, so callers get
    // null instead of the exception.
    try {
      pairBundle = _pair == null ? null : _pair.getBundle();
    } catch (IllegalStateException ise) {
      pairBundle = null;
    }
    // Only a pair that is non-null and still has a bundle is returned.
    return (pairBundle != null) ? _pair : null;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
