// Stand-in for the host platform's type of this name: a value kept for the length of one web request.
package gw.api.web;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.WebController;

import javax.servlet.http.HttpServletRequest;

public class RequestVar<T> {
  private final String _attribute = "RequestVar." + System.identityHashCode(this);

  public boolean isRequestAvailable() {
    return request() != null;
  }

  @SuppressWarnings("unchecked")
  public T get() {
    return (T) requireRequest().getAttribute(_attribute);
  }

  public void set(T value) {
    requireRequest().setAttribute(_attribute, value);
  }

  private static HttpServletRequest request() {
    WebController controller = PLDependencies.getWebController();
    return controller == null || controller.getRequest() == null ? null : controller.getRequest().getRequest();
  }

  private static HttpServletRequest requireRequest() {
    HttpServletRequest request = request();
    if (request == null) {
      throw new IllegalStateException("No web request is being served");
    }
    return request;
  }
}
