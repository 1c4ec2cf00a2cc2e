// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.server;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.PlatformServices;
import com.elnovio.pl.system.dependency.StartableDependency;
import com.elnovio.pl.system.gosu.PLGosuInitializationHooks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves an application through its run levels: set up the dependencies, the logger categories and
 * the sanity checks, then no-daemons, daemons and multi-user; and back down in reverse.
 */
public abstract class InitTab {
  private static final Logger LOG = LoggerFactory.getLogger("Server.RunLevel");

  public enum RunLevel { SHUTDOWN, NODAEMONS, DAEMONS, MULTIUSER }

  /** The server's run level: there is one server, so one level for all. */
  private static volatile RunLevel _runLevel = RunLevel.SHUTDOWN;
  private PLGosuInitializationHooks _hooks = new PLGosuInitializationHooks();
  private final List<String> _log = new ArrayList<>();

  public abstract void setupAppDependencies();

  protected abstract void applicationInitializeLoggerCategories();

  protected abstract void applicationInitializeSanityChecks();

  protected abstract void applicationEnterQuiesce() throws Exception;

  protected abstract void applicationLeaveQuiesce() throws Exception;

  protected abstract void applicationEnterNoDaemons() throws Exception;

  protected abstract void applicationLeaveNoDaemons() throws Exception;

  protected abstract void applicationEnterDaemons() throws Exception;

  protected abstract void applicationLeaveDaemons() throws Exception;

  protected abstract void applicationEnterMultiuser() throws Exception;

  protected abstract void applicationLeaveMultiuser() throws Exception;

  /** The application's hooks, called once the type loader exists. */
  public void setInitializationHooks(PLGosuInitializationHooks hooks) {
    _hooks = hooks;
  }

  /** True when the server runs under the project's tests (system property "ab.tests"). */
  public static boolean isRunningTests() {
    return Boolean.getBoolean("ab.tests");
  }

  public RunLevel getRunLevel() {
    return _runLevel;
  }

  public static RunLevel getCurrentRunLevel() {
    return _runLevel;
  }

  /** What each step logged, in order. */
  public List<String> getLog() {
    return _log;
  }

  /** Brings the server up to the given run level, step by step. */
  public void bringUp(RunLevel target) throws Exception {
    if (_runLevel == RunLevel.SHUTDOWN && target.compareTo(RunLevel.SHUTDOWN) > 0) {
      step("Setting up dependencies");
      setupAppDependencies();
      PlatformServices.registerMissing();
      step("Signing in " + PLDependencies.getCommonDependencies().getCurrentUser().getDisplayName());
      step("Creating the type loader");
      _hooks.afterTypeLoaderCreation();
      step("Initializing logger categories");
      applicationInitializeLoggerCategories();
      step("Initializing sanity checks");
      applicationInitializeSanityChecks();
      step("Entering run level NODAEMONS");
      applicationEnterNoDaemons();
      _runLevel = RunLevel.NODAEMONS;
    }
    if (_runLevel == RunLevel.NODAEMONS && target.compareTo(RunLevel.NODAEMONS) > 0) {
      step("Entering run level DAEMONS");
      applicationEnterDaemons();
      _runLevel = RunLevel.DAEMONS;
    }
    if (_runLevel == RunLevel.DAEMONS && target == RunLevel.MULTIUSER) {
      step("Entering run level MULTIUSER");
      applicationEnterMultiuser();
      _runLevel = RunLevel.MULTIUSER;
    }
  }

  /** Brings the server down to the given run level, in the reverse order. */
  public void bringDown(RunLevel target) throws Exception {
    if (_runLevel == RunLevel.MULTIUSER && target.compareTo(RunLevel.MULTIUSER) < 0) {
      step("Leaving run level MULTIUSER");
      applicationLeaveMultiuser();
      _runLevel = RunLevel.DAEMONS;
    }
    if (_runLevel == RunLevel.DAEMONS && target.compareTo(RunLevel.DAEMONS) < 0) {
      step("Leaving run level DAEMONS");
      applicationLeaveDaemons();
      _runLevel = RunLevel.NODAEMONS;
    }
    if (_runLevel == RunLevel.NODAEMONS && target == RunLevel.SHUTDOWN) {
      step("Leaving run level NODAEMONS");
      applicationLeaveNoDaemons();
      _runLevel = RunLevel.SHUTDOWN;
    }
  }

  protected void startDependency(Object dependency) throws Exception {
    if (dependency instanceof StartableDependency) {
      step("Starting " + dependency);
      ((StartableDependency) dependency).start();
    }
  }

  protected void stopDependency(Object dependency) throws Exception {
    if (dependency instanceof StartableDependency) {
      step("Stopping " + dependency);
      ((StartableDependency) dependency).stop();
    }
  }

  private void step(String message) {
    _log.add(message);
    LOG.info(message);
  }
}
