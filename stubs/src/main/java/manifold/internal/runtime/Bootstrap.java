// Stand-in for the host runtime's class bootstrap, which compiled classes call from their static initialisers.
package manifold.internal.runtime;

public class Bootstrap {
  /** Nothing needs preparing before a class of the project runs. */
  public static void init() {
  }
}
