package gw.plugin.contact;

/**
 * The answer of ValidateABContactSearchCriteriaPlugin: valid, or not with the reason.
 */
public class ValidateABContactSearchCriteriaPluginResult {
  private final boolean _valid;
  private final String _errorMessage;

  public ValidateABContactSearchCriteriaPluginResult(boolean valid, String errorMessage) {
    _valid = valid;
    _errorMessage = errorMessage;
  }

  public boolean isValid() {
    return _valid;
  }

  public String getErrorMessage() {
    return _errorMessage;
  }
}
