package gw.api.contact;

/**
 * Thrown when search criteria are too loose to run, with a message already built.
 */
public class TooLooseContactSearchCriteriaException extends ContactSubtypeSpecificException {
  public TooLooseContactSearchCriteriaException(String message) {
    super(message);
  }
}
