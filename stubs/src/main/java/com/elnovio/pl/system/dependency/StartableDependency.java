// Stand-in for the host platform's started-and-stopped dependency.
package com.elnovio.pl.system.dependency;

/** A dependency that the server starts on its way up and stops on its way down. */
public interface StartableDependency {
  void start() throws Exception;

  void stop() throws Exception;
}
