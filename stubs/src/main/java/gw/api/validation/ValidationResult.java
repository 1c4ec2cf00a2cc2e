// Stand-in for the host platform's type of this name.
package gw.api.validation;

import entity.KeyableBean;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import typekey.ValidationLevel;

/** The errors and warnings recorded while validating a bean, each at a validation level. */
public class ValidationResult {
  /** One recorded error and/or warning. */
  private static class Entry {
    public final Key beanKey;
    public final KeyableBean relatedBean;
    public final String fieldPath;
    public final ValidationLevel errorLevel;
    public final String errorReason;
    public final ValidationLevel warningLevel;
    public final String warningReason;
    public final String flowStepId;

    Entry(Key beanKey, KeyableBean relatedBean, String fieldPath, ValidationLevel errorLevel, String errorReason,
          ValidationLevel warningLevel, String warningReason, String flowStepId) {
      this.beanKey = beanKey;
      this.relatedBean = relatedBean;
      this.fieldPath = fieldPath;
      this.errorLevel = errorLevel;
      this.errorReason = errorReason;
      this.warningLevel = warningLevel;
      this.warningReason = warningReason;
      this.flowStepId = flowStepId;
    }
  }

  private final List<Entry> _entries = new ArrayList<>();

  public void reject(Key beanKey, KeyableBean relatedBean, String fieldPath, ValidationLevel errorLevel, String errorReason,
                     ValidationLevel warningLevel, String warningReason, String flowStepId) {
    _entries.add(new Entry(beanKey, relatedBean, fieldPath, errorLevel, errorReason, warningLevel, warningReason, flowStepId));
  }

  /**
   * The highest level below every error level: the top level when nothing was rejected, null when
   * an error sits at the lowest level.
   */
  public ValidationLevel getValidationLevelPassed() {
    List<ValidationLevel> levels = new ArrayList<>(ValidationLevel.getTypeKeys(false));
    Collections.sort(levels);
    ValidationLevel passed = null;
    for (ValidationLevel level : levels) {
      for (Entry entry : _entries) {
        if (entry.errorLevel != null && level.compareTo(entry.errorLevel) >= 0) {
          return passed;
        }
      }
      passed = level;
    }
    return passed;
  }
}
