// Stand-in for the host runtime's type of this name: a block of one argument returning nothing.
package gw.lang.function;

public abstract class Procedure1<P> implements IBlock {
  public abstract void invoke(P arg);

  @SuppressWarnings("unchecked")
  public Object invokeWithArgs(Object[] args) {
    invoke((P) args[0]);
    return null;
  }
}
