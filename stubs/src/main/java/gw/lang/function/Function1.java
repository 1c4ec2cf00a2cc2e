// Stand-in for the host runtime's type of this name: a block of one argument returning R.
package gw.lang.function;

public abstract class Function1<R, P> implements IBlock {
  public abstract R invoke(P arg);

  @SuppressWarnings("unchecked")
  public Object invokeWithArgs(Object[] args) {
    return invoke((P) args[0]);
  }
}
