// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.workflow.engine;

import com.elnovio.pl.system.dependency.PLDependencies;

/** The platform's workflow engine; the application registers it at start. */
public class WorkflowEngineImpl {
  public static void init() {
    PLDependencies.setWorkflowEngine(new WorkflowEngineImpl());
  }
}
