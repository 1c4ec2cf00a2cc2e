// Stand-in for the host platform's type of this name: the web tier's access to the request being served.
package com.elnovio.pl.web.controller;

public interface WebController {
  /** The request this thread serves, null outside a request. */
  default WebRequest getRequest() {
    return WebRequest.getCurrent();
  }
}
