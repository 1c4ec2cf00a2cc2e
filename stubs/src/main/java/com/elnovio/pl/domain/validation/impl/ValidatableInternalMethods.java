// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.validation.impl;

import gw.api.validation.ValidationResult;

import typekey.ValidationLevel;

/** What a validatable entity's Impl offers for validation. */
public interface ValidatableInternalMethods {
  ValidationResult validate();

  void setValidationResult(ValidationResult result);

  ValidationLevel getDefaultValidationLevel();
}
