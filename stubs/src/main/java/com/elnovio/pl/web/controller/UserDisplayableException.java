// Stand-in for the host platform's type of this name: an error whose message is shown to the user.
package com.elnovio.pl.web.controller;

import com.elnovio.pl.system.locale.DisplayKey;

public class UserDisplayableException extends RuntimeException {
  public UserDisplayableException(String message) {
    super(message);
  }

  public UserDisplayableException(DisplayKey message) {
    super(message.localize());
  }

  public UserDisplayableException(DisplayKey message, Object[] args) {
    super(message.localize(args));
  }
}
