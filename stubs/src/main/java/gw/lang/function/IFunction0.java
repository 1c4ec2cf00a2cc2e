// Stand-in for the host runtime's type of this name.
package gw.lang.function;

public interface IFunction0<R> {
  R invoke();
}
