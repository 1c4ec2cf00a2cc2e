// Stand-in for the host platform's type of this name: an error whose message is shown to the user.
package gw.api.util;

import com.elnovio.pl.system.locale.DisplayKey;

public class DisplayableException extends RuntimeException {
  public DisplayableException(String message) {
    super(message);
  }

  public DisplayableException(DisplayKey message, Object... args) {
    super(message.localize(args));
  }
}
