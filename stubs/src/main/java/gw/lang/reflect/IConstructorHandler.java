// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

public interface IConstructorHandler {
  Object newInstance(Object... args);
}
