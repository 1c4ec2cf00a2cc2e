/*
 * Sorts a person's contact by last name, then first name, then name suffix, each read from the
 * owning entity; the suffix typekey goes through StringUtil.asStringOrEmpty so the third key is a
 * string.
 */
package com.elnovio.ab.domain.addressbook.impl;

import gw.ab.addressbook.entity.ABPerson;
import gw.pl.util.StringUtil;

import typekey.NameSuffix;

public class ABPersonImpl extends ABContactImpl implements ABPerson {

  public ABPersonImpl(entity.ABPerson owner) {
    super(owner);
  }

  protected entity.ABPerson getOwner() {
    return (entity.ABPerson) super.getOwner();
  }

  public String getPrimarySortValue() {
    return getLastName();
  }

  public String getSecondarySortValue() {
    return getFirstName();
  }

  public String getTertiarySortValue() {
    return StringUtil.asStringOrEmpty(getSuffix());
  }

  private String getLastName() {
    return getOwner().getLastName();
  }

  private String getFirstName() {
    return getOwner().getFirstName();
  }

  private NameSuffix getSuffix() {
    return getOwner().getSuffix();
  }

}
