// Stand-in for the host platform's type of this name.
package gw.xml.ws;

/** A failure reported to the caller of a web service. */
public class WebServiceException extends RuntimeException {
  public WebServiceException(String message) {
    super(message);
  }
}
