/*
 * Match field that restricts a match set to contacts whose value at the configured path equals a
 * fixed value given in configuration. validate turns the configured text into the object to
 * compare against: a type key for typekey columns, the raw string otherwise. appliesTo then
 * compares the contact's value with that object, so validate must run before appliesTo.
 */
package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.ABContact;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypeList;
import gw.lang.reflect.java.JavaTypes;

import java.util.List;

public class AppliesToField extends MatchFieldBase {
  /**
   * Raw text of the optional value attribute, as set by the config parser.
   */
  private String _value;
  /**
   * Comparison value derived in validate; stays null until validate has run.
   */
  private Object _valueObj;

  /** Optional attribute */
  public void setValue(String value) {
    _value = value;
  }

  public void validate(List errors) {
    super.validate(errors);

    IEntityPropertyInfo propertyInfo = getDBLeafProperty();

    if (TypeUtil.isNominallyOrStructurallyAssignable(JavaTypes.DATE(), propertyInfo.getFeatureType())) {
      errors.add("Dates cannot be used with AppliesToField elements. Path: \"" +
              getPath() + "\", value: \"" + _value + "\"");
    } else {
      // For typekey columns the text is a code, so it is resolved to the TypeKey object that the
      // bean path returns; a plain string would never equal it.
      if (InternalMethods.asIQueryablePropertyInfoInternal(propertyInfo).isTypekey()) {
        ITypeList typeList = InternalMethods.asIEntityPropInfoInternal(propertyInfo).asTypekey().getTypeList();
        _valueObj = typeList.getTypeKey(_value);
      } else {
        _valueObj = _value;
      }

      // Catches an unknown typekey code, and also a missing value attribute on a string column,
      // where _value itself is null.
      if (_valueObj == null) {
        errors.add("Illegal value \"" + _value + "\" specified for path \"" + getPath() + "\"");
      }
    }
  }


  /**
   * A contact qualifies only if the base check finds a non-null value and that value equals the
   * parsed configuration value.
   */
  public boolean appliesTo(ABContact abContact) {
    if (!super.appliesTo(abContact)) {
      return false;
    }

    return _valueObj.equals(getValueFromBean(abContact));
  }
}
