// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.validation.impl;

import entity.KeyableBean;

import gw.api.validation.ValidationResult;

import typekey.ValidationLevel;

/**
 * Validation of one bean: validate() starts a new result for it; the reject methods record errors
 * and warnings on the bean (or a related bean) in the current result.
 */
public class ValidatableImpl {
  private final KeyableBean _owner;
  private ValidationResult _validationResult;

  public ValidatableImpl(KeyableBean owner) {
    _owner = owner;
  }

  public ValidationResult validate() {
    _validationResult = new ValidationResult();
    return _validationResult;
  }

  public ValidationResult getValidationResult() {
    return _validationResult;
  }

  public void setValidationResult(ValidationResult result) {
    _validationResult = result;
  }

  public void reject(ValidationLevel errorLevel, String errorReason, ValidationLevel warningLevel, String warningReason) {
    rejectSubFieldWithFlowStep(null, null, errorLevel, errorReason, warningLevel, warningReason, null);
  }

  public void rejectField(String fieldPath, ValidationLevel errorLevel, String errorReason, ValidationLevel warningLevel, String warningReason) {
    rejectSubFieldWithFlowStep(null, fieldPath, errorLevel, errorReason, warningLevel, warningReason, null);
  }

  public void rejectSubField(KeyableBean relatedBean, String fieldPath, ValidationLevel errorLevel, String errorReason,
                             ValidationLevel warningLevel, String warningReason) {
    rejectSubFieldWithFlowStep(relatedBean, fieldPath, errorLevel, errorReason, warningLevel, warningReason, null);
  }

  public void rejectWithFlowStep(ValidationLevel errorLevel, String errorReason, ValidationLevel warningLevel, String warningReason,
                                 String flowStepId) {
    rejectSubFieldWithFlowStep(null, null, errorLevel, errorReason, warningLevel, warningReason, flowStepId);
  }

  public void rejectFieldWithFlowStep(String fieldPath, ValidationLevel errorLevel, String errorReason, ValidationLevel warningLevel,
                                      String warningReason, String flowStepId) {
    rejectSubFieldWithFlowStep(null, fieldPath, errorLevel, errorReason, warningLevel, warningReason, flowStepId);
  }

  public void rejectSubFieldWithFlowStep(KeyableBean relatedBean, String fieldPath, ValidationLevel errorLevel, String errorReason,
                                         ValidationLevel warningLevel, String warningReason, String flowStepId) {
    if (_validationResult == null) {
      _validationResult = new ValidationResult();
    }
    _validationResult.reject(_owner.getID(), relatedBean, fieldPath, errorLevel, errorReason, warningLevel, warningReason, flowStepId);
  }
}
