// Stand-in for the host platform's type of this name: a web service call that failed.
package gw.api.webservice.exception;

public class SOAPException extends RuntimeException {
  public SOAPException(String message) {
    super(message);
  }
}
