/*
 * Supplies the AB application's batch processes to the platform. init registers one factory
 * instance with PLDependencies. That instance then builds inbound and outbound file processes by
 * type, and the AB data distribution process.
 */
package com.elnovio.ab.system.batchprocessing;

import com.elnovio.ab.system.database.datamodel.datadistribution.ABDataDistributionBatchProcess;
import com.elnovio.inboundfile.batch.InboundFileBatchProcess;
import com.elnovio.outboundfile.batch.OutboundFileBatchProcess;
import com.elnovio.pl.system.batchprocessing.BatchProcessFactoryBase;
import com.elnovio.pl.system.database.datamodel.datadistribution.DataDistributionBatchProcess;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.processes.BatchProcess;

import typekey.BatchProcessType;

final public class ABBatchProcessFactory
  extends BatchProcessFactoryBase {
  protected ABBatchProcessFactory()
  {
  }

  public static void init()
  {
    // Each call replaces the registered factory with a new instance; the constructor is protected,
    // so outside this package this method is the way to get one.
    PLDependencies.setBatchProcessFactory(new ABBatchProcessFactory());
  }

  public BatchProcess appCreateBatchProcess(BatchProcessType batchProcessType, Object[] args)
  {
    // Any type other than the two file process types falls through, and null is returned for it.
    BatchProcess theBatchProcess = null;

    if ( batchProcessType.equals( BatchProcessType.TC_INBOUNDFILEBATCHPROCESS ) ) {
      theBatchProcess = new InboundFileBatchProcess( batchProcessType, "Inbound File Batch Process" );
    } else if ( batchProcessType.equals( BatchProcessType.TC_OUTBOUNDFILEBATCHPROCESS ) ){
      theBatchProcess = new OutboundFileBatchProcess( batchProcessType );
    }
    return theBatchProcess;
  }

  protected DataDistributionBatchProcess getDataDistributionBatchProcess( Object[] args )
 {
    // Passes the run arguments through unchanged to the AB subclass.
    return new ABDataDistributionBatchProcess( args );
  }
}
