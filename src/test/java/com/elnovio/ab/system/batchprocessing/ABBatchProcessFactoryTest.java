/*
 * Checks which batch process types the shared factory builds. The inbound and outbound file
 * processes each report their own type, the data distribution type gives its process, and the
 * application hook gives nothing for contact scoring.
 */
package com.elnovio.ab.system.batchprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.system.database.datamodel.datadistribution.ABDataDistributionBatchProcess;
import com.elnovio.inboundfile.batch.InboundFileBatchProcess;
import com.elnovio.outboundfile.batch.OutboundFileBatchProcess;
import com.elnovio.pl.system.batchprocessing.BatchProcessFactoryBase;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.processes.BatchProcess;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class ABBatchProcessFactoryTest extends StartedApplication {
  @Test
  void createsFileAndDataDistributionProcessesOnly() {
    BatchProcessFactoryBase factory = PLDependencies.getBatchProcessFactory();
    // An empty argument array is enough for each of these types.
    Object[] args = new Object[0];
    BatchProcess inbound = factory.createBatchProcess(BatchProcessType.TC_INBOUNDFILEBATCHPROCESS, args);
    assertInstanceOf(InboundFileBatchProcess.class, inbound);
    // The created process reports the same type it was requested with.
    assertEquals(BatchProcessType.TC_INBOUNDFILEBATCHPROCESS, inbound.getType());
    BatchProcess outbound = factory.createBatchProcess(BatchProcessType.TC_OUTBOUNDFILEBATCHPROCESS, args);
    assertInstanceOf(OutboundFileBatchProcess.class, outbound);
    assertEquals(BatchProcessType.TC_OUTBOUNDFILEBATCHPROCESS, outbound.getType());
    assertInstanceOf(ABDataDistributionBatchProcess.class, factory.createBatchProcess(BatchProcessType.TC_DATADISTRIBUTION, args));
    // appCreateBatchProcess returns null for a type it does not build, here contact scoring.
    assertNull(factory.appCreateBatchProcess(BatchProcessType.TC_ABCONTACTSCORING, args));
  }
}
