package com.elnovio.ab.system.exim;

import com.elnovio.pl.system.dependency.PLDependencies;

/**
 * The address book's export data set factory, registered with the platform at start.
 */
public class ABExportDataSetFactoryImpl {

  public static void init() {
    PLDependencies.setExportDataSetFactory(new ABExportDataSetFactoryImpl());
  }
}
