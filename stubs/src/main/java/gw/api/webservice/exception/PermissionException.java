// Stand-in for the host platform's type of this name.
package gw.api.webservice.exception;

public class PermissionException extends SOAPSenderException {
  public PermissionException(String message) {
    super(message);
  }
}
