/*
 * Makes an entity's link ID write-once and fills it in at insert time. beforeInsert registers a
 * bundle callback when no link ID exists; after the bundle assigns IDs, the callback sets the link
 * ID from the external unique ID, or else from the public ID.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.entity.aspect.AspectBase;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.ABLinkable;
import entity.KeyableBean;

import gw.pl.persistence.core.Bundle;
import gw.transaction.AbstractBundleTransactionCallback;
import gw.transaction.BundleTransactionCallback;

public class ABLinkableImpl extends AspectBase implements ABLinkableInternal {
  public ABLinkableImpl(ABLinkable owner) {
    super(owner);
  }

  protected ABLinkable getOwner() {
    return (ABLinkable) super.getOwner();
  }

  /**
   * Holds the bean and the bundle it was in when beforeInsert ran.
   */
  class ABLinkableBundleTransactionCallback extends AbstractBundleTransactionCallback {
    private KeyableBean _bean;
    private EntityBundleImpl _bundle;

    ABLinkableBundleTransactionCallback(KeyableBean bean, EntityBundleImpl bundle) {
      _bean = bean;
      _bundle = bundle;
    }

    public void afterSetIds(Bundle bundle) {

      // Skips beans that have left the bundle the callback was registered on.
      if (_bundle.equals(_bean.getBundle())) {
        setLinkIDIfNotSet();
      }
    }
  }

  public void beforeInsert() {
    // The linkID cannot be changed or assigned values, once set.
    ABLinkable bean = getOwner();
    if (!isLinkIDSet()) {
      Bundle bundle = bean.getBundle();
      // Bundles other than EntityBundleImpl get no callback, so the link ID stays unset here.
      if (bundle != null && bundle instanceof EntityBundleImpl) {
        EntityBundleImpl bundleImpl = (EntityBundleImpl) bundle;
        BundleTransactionCallback btc = new ABLinkableBundleTransactionCallback((KeyableBean) bean, bundleImpl);

        bundleImpl.addBundleTransactionCallback(btc);
      }
    }
  }

  /**
   * see ABLinkable#getLinkID
   */
  public String getLinkID() {
    return getOwner().getLinkID();
  }

  /**
   * see ABLinkable#setLinkID
   */
  @Override
  public void setLinkID(String value) {
    // Any second call throws, even one with the same value.
    if (isLinkIDSet()) {
      throw new IllegalStateException("Cannot change the LinkID once it has been set. Current value: " + getLinkID() + ", requested value: " + value);
    }

    setFieldValueForCodegen(ABLinkable.LINKID_DYNPROP.get(getOwner().getIntrinsicType()), value);
  }

  public void resetLinkID() {
    // Writes null straight to the field, bypassing the write-once check in setLinkID.
    setFieldValueForCodegen(ABLinkable.LINKID_DYNPROP.get(getOwner().getIntrinsicType()), null);
  }

  public void setLinkIDIfNotSet() {
    if (!isLinkIDSet()) {
      // An external unique ID, when set, wins over the public ID.
      if (_externalUniqueID != null) {
        setLinkID(_externalUniqueID);
      } else {
        setLinkID(((KeyableBean) getOwner()).getPublicID());
      }
    }
  }

  private boolean isLinkIDSet() {
    String linkId = getLinkID();
    // Null and the column's default value both count as unset.
    return (linkId != null && !linkId.equals(InternalMethods.asIColumnPropInfoInternal(ABLinkable.LINKID_DYNPROP.get(getOwner().getIntrinsicType())).getDefaultValue()));
  }

  private String _externalUniqueID = null;
  private String _externalPublicID = null;

  public String getExternal_UniqueID() {
    return _externalUniqueID;
  }

  public void setExternal_UniqueID(String value) {
    _externalUniqueID = value;
  }

  public String getExternal_PublicID() {
    return _externalPublicID;
  }

  public void setExternal_PublicID(String value) {
    _externalPublicID = value;
  }
}
