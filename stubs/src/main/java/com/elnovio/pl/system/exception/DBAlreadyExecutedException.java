// Stand-in for the host platform's type of this name: a transaction ID already executed.
package com.elnovio.pl.system.exception;

public class DBAlreadyExecutedException extends DBException {
  public DBAlreadyExecutedException(String message) {
    super(message);
  }
}
