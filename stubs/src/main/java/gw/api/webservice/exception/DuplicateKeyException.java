// Stand-in for the host platform's type of this name.
package gw.api.webservice.exception;

public class DuplicateKeyException extends SOAPSenderException {
  public DuplicateKeyException(String message) {
    super(message);
  }
}
