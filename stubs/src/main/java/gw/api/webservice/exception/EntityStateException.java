// Stand-in for the host platform's type of this name.
package gw.api.webservice.exception;

public class EntityStateException extends SOAPSenderException {
  public EntityStateException(String message) {
    super(message);
  }
}
