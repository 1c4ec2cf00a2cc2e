// Stand-in for the host runtime's block (closure) type.
package gw.lang.function;

public interface IBlock {
  /** Calls the block with the given arguments. */
  Object invokeWithArgs(Object[] args);
}
