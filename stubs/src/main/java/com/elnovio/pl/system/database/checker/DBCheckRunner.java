// Stand-in for the host platform's type of this name: the admin and loading tools' runs of the database checks.
package com.elnovio.pl.system.database.checker;

import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.database.DatabaseConnection;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.database.datamodel.LoaderCallbackResults;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.database.staging.LoaderCallbackBase;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.api.database.ConsistencyCheck;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Runs the checks of the check builders that the application's settings declare per entity
 * (dbcheck.Entity=builder classes) on the SQL database.
 */
public class DBCheckRunner {
  /** Runs every consistency check against the saved data; answers the rows of each failing check. */
  public static Map<ConsistencyCheck, List<Object>> runConsistencyChecks() {
    ConsistencyCheckList checks = new ConsistencyCheckList();
    builders().forEach((builder, table) -> builder.buildConsistencyChecks(checks));
    return run(checks);
  }

  /**
   * Before a load: runs the loader integrity checks over the staging tables, then the registered
   * loader callbacks; answers the rows of each failing check.
   */
  public static Map<ConsistencyCheck, List<Object>> runLoaderIntegrityChecks() {
    LoaderIntegrityCheckContainerContext context = new LoaderIntegrityCheckContainerContext(DatabaseConnection.get());
    List<LoaderSQLIntegrityCheck> checks = new ArrayList<>();
    builders().forEach((builder, table) -> builder.buildLoaderIntegrityChecks(table.getStagingTable(), checks, context));
    Map<ConsistencyCheck, List<Object>> failed = run(checks);
    for (LoaderCallbackBase callback : (LoaderCallbackBase[]) PLDependencies.getLoaderCallbacks()) {
      callback.runBeforeInsertSelects(context, new LoaderCallbackResults());
    }
    return failed;
  }

  private static Map<ConsistencyCheck, List<Object>> run(List<? extends ConsistencyCheck> checks) {
    Map<ConsistencyCheck, List<Object>> failed = new LinkedHashMap<>();
    for (ConsistencyCheck check : checks) {
      List<Object> rows = check.run(DatabaseConnection.get());
      if (!rows.isEmpty()) {
        failed.put(check, rows);
      }
    }
    return failed;
  }

  /** The declared builders, each with the table of the entity it is declared for. */
  private static Map<DBCheckBuilderBase, DBTable> builders() {
    Map<DBCheckBuilderBase, DBTable> builders = new LinkedHashMap<>();
    for (String name : new TreeSet<>(AppSettings.load().stringPropertyNames())) {
      if (name.startsWith("dbcheck.")) {
        for (String builder : AppSettings.get(name).split(",")) {
          try {
            builders.put((DBCheckBuilderBase) Class.forName(builder.trim()).getConstructor().newInstance(), DBTable.forName(name.substring(8)));
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create check builder " + builder, e);
          }
        }
      }
    }
    return builders;
  }
}
