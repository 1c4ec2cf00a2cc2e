// Stand-in for the host platform's type of this name: the messages a page shows.
package com.elnovio.pl.web.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebMessageContext {
  private final List<WebMessage> _messages = new ArrayList<>();
  private final List<WebMessage> _requestScopeMessages = new ArrayList<>();

  public void addMessage(WebMessage message) {
    _messages.add(message);
  }

  /** A message shown with the answer to the current request only. */
  public void addRequestScopeMessage(WebMessage message) {
    _requestScopeMessages.add(message);
  }

  public void clearMessages() {
    _messages.clear();
    _requestScopeMessages.clear();
  }

  /** All messages, the lasting ones first. */
  public List<WebMessage> getMessages() {
    List<WebMessage> all = new ArrayList<>(_messages);
    all.addAll(_requestScopeMessages);
    return Collections.unmodifiableList(all);
  }
}
