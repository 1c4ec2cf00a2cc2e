/*
 * Ordered group of match fields evaluated together against one contact. addChild numbers each
 * field by position, validate delegates to every field, and appliesTo reports which fields have no
 * usable value on the contact. Subclasses supply the base entity type that fields resolve their
 * paths against.
 */
package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.commons.xml.parser.ParentNode;
import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import entity.ABContact;

import gw.entity.IEntityType;
import gw.pl.util.ArgCheck;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class MatchSetBase extends AbstractNode implements ParentNode {

  /**
   * The cardinality equals the list size after adding, so positions are 1-based: the third field
   * added gets 3, which ExactMatchField appends to its SQL alias.
   */
  public void addChild(Object obj){
    ArgCheck.isAssignable(obj.getClass(), MatchFieldBase.class, "obj");
    _matchFields.add(obj);
    ((MatchFieldBase)obj).setCardinality(_matchFields.size());
  }

  public void validate(List errors) {
    for (Iterator iter = _matchFields.iterator(); iter.hasNext();) {
      MatchFieldBase matchField = (MatchFieldBase) iter.next();
      matchField.validate(errors);
    }
  }

  /**
   * Does this match set apply to the given contact?  The result records the match fields that are missing.
   */
  protected MatchSetResult appliesTo(ABContact abContact) {
    // Never returns null. The result pairs this set with the list of fields that did not apply.
    return new MatchSetResult(findMissingMatchFields(abContact), this);
  }

  /**
   * Iterates all the match fields defined in this match set
   */
  Iterator iterateMatchFields() {
    return Collections.unmodifiableCollection(_matchFields).iterator();
  }

  /**
   * Fields call this during validation to build their bean paths; null makes each field record an
   * error.
   */
  protected abstract IEntityType getBaseType();


  private Collection _matchFields = new ArrayList();

  /**
   * A field is missing when its own appliesTo rejects the contact, for example a null value at its
   * path. An empty list means every field applied.
   */
  protected List findMissingMatchFields(ABContact abContact) {
    List missingMatchFields = new ArrayList();
    for (Iterator iter = _matchFields.iterator(); iter.hasNext();) {
      MatchFieldBase matchField = (MatchFieldBase) iter.next();
      if (!matchField.appliesTo(abContact)) {
        missingMatchFields.add(matchField);
      }
    }
    return missingMatchFields;
  }
}
