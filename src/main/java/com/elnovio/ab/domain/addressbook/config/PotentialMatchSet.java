package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.QueryImpl;

import entity.ABContact;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.Iterator;

/**
 * A potential match set specifies the match criteria and configuration used to
 * match an ABContact, or a subtype of it.  In particular, it's used to find
 * ABContacts which may be duplicates of a given ABContact.
 */
public class PotentialMatchSet extends MatchSetBase {

  private IEntityType _subtype = null;

  @Override
  protected MatchSetResult appliesTo(ABContact contact) {
	// A contact whose runtime type is not assignable to the configured subtype gets null, meaning
	// this set does not apply to it; only assignable contacts reach the base class checks.
	if (!TypeUtil.isNominallyOrStructurallyAssignable(_subtype, contact.getIntrinsicType())) {
      return null;
    }
    return super.appliesTo(contact);
  }

  public IEntityType getSubtype() {
    return _subtype;
  }

  /**
   * Set the type to which this potential match set applies.
   *
   * @param subtype The new type to which this potential match set should apply.
   */
  public void setSubtype(IEntityType subtype) {
    _subtype = subtype;
  }

  /**
   * Find out with what criteria the specified contact would try to find
   * potential matches.
   *
   * @param contact The contact to be matched.
   * @return The criteria used to find potential duplicates.
   */
  public Query<ABContact> buildQuery(ABContact contact) {
    // The query is typed on the contact's own runtime type, not on the configured subtype.
    Query<ABContact> query = new QueryImpl<ABContact>(contact.getIntrinsicType());
    Iterator<MatchFieldBase> matchFieldIter = iterateMatchFields();

    while (matchFieldIter.hasNext()) {
      MatchFieldBase matchField = matchFieldIter.next();
      // Every match field adds its restriction to the same primary table, so the restrictions
      // accumulate, one set per field.
      matchField.addRestriction(contact, query.getPrimaryTableObject());
    }

    return query;
  }

  /**
   * Determine whether or not the two specified contacts have matching values
   * for all of the match fields in this potential match set.
   *
   * @param contact1 One contact to compare.
   * @param contact2 The other contact to compare.
   *
   * @return <code>true</code> if all match field values match, or <code>false</code>
   * otherwise.
   */
  public boolean matchFields(ABContact contact1, ABContact contact2) {
    Iterator iter = iterateMatchFields();

    while (iter.hasNext()) {
      MatchFieldBase matchField = (MatchFieldBase) iter.next();

      // Stops at the first field that differs; with no match fields configured, any two contacts
      // match.
      if (!matchField.haveMatchingValues(contact1, contact2)) {
        return false;
      }
    }

    return true;
  }

  @Override
  protected IEntityType getBaseType() {
    // This is null until setSubtype is called.
    return _subtype;
  }

}
