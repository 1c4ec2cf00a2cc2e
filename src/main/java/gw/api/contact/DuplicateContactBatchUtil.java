package gw.api.contact;

import com.elnovio.commons.system.database.MaxSQLFunction;
import com.elnovio.commons.system.database.QueryColumnBeanPath;

import entity.DuplicateContactBatchRun;

import gw.api.database.IQueryResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryRow;

import java.util.Date;

/**
 * This util helper class gives access to a static method on the Query filter so that calculations are performed.
 */
public class DuplicateContactBatchUtil {

  public DuplicateContactBatchUtil() {
  }

  /**
   * Returns the date of the last batch processing run
   */
  public static Date findLastBatchRunDate() {
    Query<DuplicateContactBatchRun> duplicateContactBatchRunQuery = Queries.createQuery(DuplicateContactBatchRun.TYPE.get());
    // Selects only MAX(LastRunTime) across all DuplicateContactBatchRun rows, so at most one row
    // comes back and column 0 holds the latest run time.
    IQueryResult<DuplicateContactBatchRun, QueryRow> result = duplicateContactBatchRunQuery.getRawQuery().select(new QueryColumnBeanPath[]{new QueryColumnBeanPath(new MaxSQLFunction(DuplicateContactBatchRun.LASTRUNTIME_PROP.get()), DuplicateContactBatchRun.LASTRUNTIME_PROP.get())});
    // Null is returned when the query yields no row.
    return (result.isEmpty()) ? null : (Date) result.getAtMostOneRow().getColumn(0);
  }
}
