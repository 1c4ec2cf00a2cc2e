// Stand-in for the host runtime's type of this name: a block with no argument.
package gw.lang.function;

public abstract class Function0<R> implements IFunction0<R>, IBlock {
  public Object invokeWithArgs(Object[] args) {
    return invoke();
  }
}
