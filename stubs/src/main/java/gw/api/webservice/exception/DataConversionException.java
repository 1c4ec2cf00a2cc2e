// Stand-in for the host platform's type of this name.
package gw.api.webservice.exception;

public class DataConversionException extends SOAPSenderException {
  public DataConversionException(String message) {
    super(message);
  }
}
