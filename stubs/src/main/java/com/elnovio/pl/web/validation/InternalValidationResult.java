// Stand-in for the host platform's type of this name.
package com.elnovio.pl.web.validation;

import com.elnovio.pl.system.locale.UserMessage;

import java.util.ArrayList;
import java.util.List;

/** The errors found by a validation. */
public class InternalValidationResult {
  private final List<UserMessage> _errors = new ArrayList<>();

  public void addError(UserMessage error) {
    _errors.add(error);
  }

  public UserMessage[] getErrors() {
    return _errors.toArray(new UserMessage[0]);
  }
}
