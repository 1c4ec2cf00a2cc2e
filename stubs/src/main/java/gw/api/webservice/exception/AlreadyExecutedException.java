// Stand-in for the host platform's type of this name.
package gw.api.webservice.exception;

public class AlreadyExecutedException extends SOAPSenderException {
  public AlreadyExecutedException(String message) {
    super(message);
  }
}
