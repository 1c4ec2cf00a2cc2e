// Stand-in for the host platform's type of this name: a row whose unique key is already taken.
package com.elnovio.pl.system.exception;

public class DBDuplicateKeyException extends DBException {
  public DBDuplicateKeyException(String message) {
    super(message);
  }
}
