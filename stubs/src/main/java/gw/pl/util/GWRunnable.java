// Stand-in for the host platform's type of this name.
package gw.pl.util;

public interface GWRunnable {
  void run();
}
