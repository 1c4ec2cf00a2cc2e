// Stand-in for the host platform's type of this name: a workflow step whose data does not validate.
package com.elnovio.pl.system.exception;

public class WorkflowValidationException extends RuntimeException {
  public WorkflowValidationException(String message) {
    super(message);
  }
}
