// Stand-in for the host platform's type of this name.
package gw.plugin.system;

/** A clock that tests may set (registered plugin interface). */
public interface ITestingClock {
}
