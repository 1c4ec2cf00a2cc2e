// Stand-in for the host platform's type of this name: a failed database operation.
package com.elnovio.pl.system.exception;

public class DBException extends RuntimeException {
  public DBException(String message) {
    super(message);
  }
}
