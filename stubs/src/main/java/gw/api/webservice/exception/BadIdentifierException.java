// Stand-in for the host platform's type of this name.
package gw.api.webservice.exception;

public class BadIdentifierException extends SOAPSenderException {
  public BadIdentifierException(String message) {
    super(message);
  }
}
