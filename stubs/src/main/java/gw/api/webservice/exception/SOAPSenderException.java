// Stand-in for the host platform's type of this name: a web service call failed by what the caller sent.
package gw.api.webservice.exception;

public class SOAPSenderException extends SOAPException {
  public SOAPSenderException(String message) {
    super(message);
  }
}
