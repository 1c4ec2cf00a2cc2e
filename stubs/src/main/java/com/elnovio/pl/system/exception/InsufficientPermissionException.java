// Stand-in for the host platform's type of this name: an action the current user lacks the permission for.
package com.elnovio.pl.system.exception;

public class InsufficientPermissionException extends RuntimeException {
  public InsufficientPermissionException(String message) {
    super(message);
  }
}
