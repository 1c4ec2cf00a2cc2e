// Stand-in for the host platform's type of this name: a transaction that could not complete.
package com.elnovio.pl.system.exception;

public class TransactionException extends Exception {
  public TransactionException(String message, Throwable cause) {
    super(message, cause);
  }
}
