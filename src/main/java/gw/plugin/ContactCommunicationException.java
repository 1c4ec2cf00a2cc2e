package gw.plugin;

/**
 * A client system could not be reached or did not answer.
 */
public class ContactCommunicationException extends Exception {
  public ContactCommunicationException(String message) {
    super(message);
  }
}
