// Stand-in for the host platform's type of this name.
package gw.api.webservice.exception;

public class RequiredFieldException extends SOAPSenderException {
  public RequiredFieldException(String message) {
    super(message);
  }
}
