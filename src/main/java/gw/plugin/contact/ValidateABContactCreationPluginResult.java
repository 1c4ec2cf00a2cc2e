package gw.plugin.contact;

/**
 * The answer of ValidateABContactCreationPlugin: valid, or not with the reason.
 */
public class ValidateABContactCreationPluginResult {
  private final boolean _valid;
  private final String _errorMessage;

  public ValidateABContactCreationPluginResult(boolean valid, String errorMessage) {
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
