/*
 * Configuration node naming an entity subtype; validate accepts it only if the subtype is non-null
 * and assignable to ABContact.
 */
package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import entity.ABContact;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.List;

public class AppliesToSubtype extends AbstractNode {
  public IEntityType getSubtype() {
    return _subtype;
  }


  public void setSubtype(IEntityType subtype) {
    _subtype = subtype;
  }


  /**
   * Returns early on null so that the assignability check below never receives a null type.
   */
  void validate(List errors) {
    if (_subtype == null) {
      errors.add("Null subtype");
      return;
    }

    if (!TypeUtil.isNominallyOrStructurallyAssignable(ABContact.TYPE.get(), _subtype)) {
      errors.add("newSubtype must be a subtype of " + ABContact.TYPE.get().getRelativeName());
    }
  }


  private IEntityType _subtype;
}
