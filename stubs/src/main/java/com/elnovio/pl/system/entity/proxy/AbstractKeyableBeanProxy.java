// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity.proxy;

import entity.KeyableBean;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

/**
 * Base of an entity's Impl: the Impl works over its owner bean, reading and writing the owner's
 * fields directly, so that the owner's own setters (which forward to the Impl) are not re-entered.
 */
public abstract class AbstractKeyableBeanProxy {
  private final KeyableBean _owner;

  protected AbstractKeyableBeanProxy(Bean owner) {
    _owner = (KeyableBean) owner;
  }

  protected KeyableBean getOwner() {
    return _owner;
  }

  /** Called once when the owner is created as a new bean. */
  public void initNew() {
  }

  public Key getID() {
    return _owner.getID();
  }

  public Bundle getBundle() {
    return _owner.getBundle();
  }

  public IEntityType getIntrinsicType() {
    return _owner.getIntrinsicType();
  }

  public String getDisplayName() {
    return _owner.getDisplayName();
  }

  public boolean isNew() {
    return _owner.isNew();
  }

  /** Writes the owner's PublicID field itself. */
  public void setPublicID(String publicID) {
    _owner.setFieldValue("PublicID", publicID);
  }

  public void setFieldValue(IEntityPropertyInfo property, Object value) {
    _owner.setFieldValue(property, value);
  }

  public void setFieldValue(IEntityPropertyInfo property, Object value, boolean isPropertyNew, boolean markDirty) {
    _owner.setFieldValue(property, value);
  }

  public void setFieldValueForCodegen(IEntityPropertyInfo property, Object value) {
    _owner.setFieldValue(property, value);
  }

  /** The stored value of a column (a link's Key). */
  public Object getRawFieldValue(IEntityPropertyInfo property) {
    return _owner.getFieldValues().get(property.getName());
  }

  public void setArrayValue(IArrayPropertyInfo property, Object[] children) {
    _owner.setArrayValue(property.getName(), children);
  }

  /** Copies this Impl's own state from the Impl of the source bean; the base has none. */
  public void copyInstanceVariables(Bean source) {
  }

  public void markAsNotPersisting() {
    _owner.markAsNotPersisting();
  }

  public boolean canPersistToDatabase() {
    return _owner.isPersisting();
  }

  /** The plain removal of the owner. */
  public void remove() {
    _owner.removeBean();
  }
}
