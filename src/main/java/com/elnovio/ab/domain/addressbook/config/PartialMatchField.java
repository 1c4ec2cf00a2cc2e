/*
 * Match field that supports either equality or prefix matching, chosen by the matchType attribute,
 * which defaults to EQUALS. validate allows startsWith only on string columns. addRestriction adds
 * the matching SQL comparison on the leaf table reached through the field's links.
 * haveMatchingValues applies the same rule to two contacts in memory.
 */
package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.pl.system.database.TableObject;

import entity.ABContact;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.java.JavaTypes;
import gw.pl.util.Assert;

import java.util.List;

public class PartialMatchField extends MatchFieldBase {
  public void setMatchType(MatchType matchType) {
    _matchType = matchType;
  }

  public void validate(List errors) {
    super.validate(errors);

    if (MatchType.STARTS_WITH.equals(_matchType)) {
      final IEntityPropertyInfo property = getDBLeafProperty();
      if (!TypeUtil.isNominallyOrStructurallyAssignable(JavaTypes.STRING(), property.getFeatureType())) {
        errors.add("MatchType \"startsWith\" can only be used with string columns. \"" +
          getPath() + "\" is not a string column.");
      }
    }
  }

  /**
   * EQUALS gets an equality restriction. Anything else is expected to be STARTS_WITH: the assert
   * receives null in that case and a message otherwise, and the value is then cast to String for a
   * prefix comparison.
   */
  public void addRestriction(ABContact abContact, TableObject abContactTable) {
    IEntityPropertyInfo field = getDBLeafProperty();
    final Object value = getValueFromBean(abContact);
    TableObject leafTable = getLeafTable(abContactTable);

    if (MatchType.EQUALS.equals(_matchType)) {
      leafTable.getRestriction().compareEquals(field, value, true);
    } else {
      Assert.check(MatchType.STARTS_WITH.equals(_matchType) ? null : "Unknown matchType " + _matchType);
      leafTable.getRestriction().compareStartsWith(field, ((String) value), false, false);
    }
  }

  /**
   * The prefix test is one-way: the second contact's value must start with the first's. Example:
   * "Smithson" against "Smith" is true only when Smith belongs to the first contact.
   */
  public boolean haveMatchingValues(ABContact abContact1, ABContact abContact2) {
    if (MatchType.STARTS_WITH.equals(_matchType)) {
      String value1 = (String) getValueFromBean(abContact1);
      String value2 = (String) getValueFromBean(abContact2);
      return value2.startsWith(value1);
    } else {
      return super.haveMatchingValues(abContact1, abContact2);
    }
  }
  
  /**
   * Applies when the config omits matchType.
   */
  private MatchType _matchType = MatchType.EQUALS;
}
