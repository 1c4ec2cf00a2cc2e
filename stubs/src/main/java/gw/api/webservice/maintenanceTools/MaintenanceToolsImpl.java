// Stand-in for the host platform's type of this name: the base of the maintenance web service.
package gw.api.webservice.maintenanceTools;

import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.processes.BatchProcess;

import typekey.BatchProcessType;

public class MaintenanceToolsImpl {
  /**
   * Starts the background process of the type named and runs it to the end: a work queue from
   * the work-queue class the application's settings name for the type (workqueue.Type=class),
   * any other type from the registered batch-process factory. Answers the finished process.
   */
  public BatchProcess startBatchProcess(String processName) {
    BatchProcessType type = BatchProcessType.get(processName);
    if (type == null) {
      throw new IllegalArgumentException("No batch process of type " + processName);
    }
    String workQueue = AppSettings.get("workqueue." + processName);
    BatchProcess process;
    try {
      process = workQueue != null ? (BatchProcess) Class.forName(workQueue).getConstructor().newInstance()
          : PLDependencies.getBatchProcessFactory().createBatchProcess(type, new Object[0]);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create work queue " + workQueue + " for " + processName, e);
    }
    process.run();
    return process;
  }
}
