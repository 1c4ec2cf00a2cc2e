// Stand-in for the host platform's type of this name: a message shown on a page.
package com.elnovio.pl.web.widget;

public class WebMessage {
  public enum Severity {
    INFO,
    WARNING,
    ERROR
  }

  private final Object _screen;
  private final Severity _severity;
  private final String _message;

  /** The screen is where the message shows, null for the current one. */
  public WebMessage(Object screen, Severity severity, String message) {
    _screen = screen;
    _severity = severity;
    _message = message;
  }

  public Object getScreen() {
    return _screen;
  }

  public Severity getSeverity() {
    return _severity;
  }

  public String getMessage() {
    return _message;
  }

  public String toString() {
    return _severity + ": " + _message;
  }
}
