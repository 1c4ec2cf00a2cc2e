// Stand-in for the host platform's type of this name.
package gw.xml.ws;

/** A web-service call refused for its caller's rights. */
public class WsiAuthenticationException extends WebServiceException {
  public WsiAuthenticationException(String message) {
    super(message);
  }
}
