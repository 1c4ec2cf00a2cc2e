// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.batchprocessing;

import com.elnovio.pl.system.database.datamodel.datadistribution.DataDistributionBatchProcess;

import gw.processes.BatchProcess;

import typekey.BatchProcessType;

/** Creates the batch process of a type: data distribution here, the others by the application. */
public abstract class BatchProcessFactoryBase {
  public BatchProcess createBatchProcess(BatchProcessType type, Object[] args) {
    BatchProcess process = type == BatchProcessType.TC_DATADISTRIBUTION
        ? getDataDistributionBatchProcess(args) : appCreateBatchProcess(type, args);
    if (process == null) {
      throw new IllegalArgumentException("No batch process of type " + type.getCode());
    }
    return process;
  }

  public abstract BatchProcess appCreateBatchProcess(BatchProcessType batchProcessType, Object[] args);

  protected DataDistributionBatchProcess getDataDistributionBatchProcess(Object[] args) {
    return new DataDistributionBatchProcess(args);
  }
}
