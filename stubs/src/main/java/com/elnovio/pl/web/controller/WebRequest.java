// Stand-in for the host platform's type of this name: the HTTP request a thread serves.
package com.elnovio.pl.web.controller;

import javax.servlet.http.HttpServletRequest;

public class WebRequest {
  private static final ThreadLocal<WebRequest> CURRENT = new ThreadLocal<>();

  private final HttpServletRequest _request;

  public WebRequest(HttpServletRequest request) {
    _request = request;
  }

  public HttpServletRequest getRequest() {
    return _request;
  }

  public static WebRequest getCurrent() {
    return CURRENT.get();
  }

  /** Sets the request this thread serves; null when it is done. */
  public static void setCurrent(WebRequest request) {
    if (request == null) {
      CURRENT.remove();
    } else {
      CURRENT.set(request);
    }
  }
}
