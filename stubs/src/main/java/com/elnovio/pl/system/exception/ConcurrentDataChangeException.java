// Stand-in for the host platform's type of this name: a commit over rows another commit changed since they were read.
package com.elnovio.pl.system.exception;

public class ConcurrentDataChangeException extends DBException {
  public ConcurrentDataChangeException(String message) {
    super(message);
  }
}
