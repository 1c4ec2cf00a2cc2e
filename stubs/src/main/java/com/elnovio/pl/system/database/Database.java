// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

/** The database the stand-in's SQL jobs run on (in-memory H2): its SQL dialect and limits. */
public class Database {
  private final DBSupport _dbSupport = new DBSupport();

  public DataModel getDataModel() {
    return new DataModel();
  }

  public DBSupport getDBSupport() {
    return _dbSupport;
  }

  /** The SQL dialect of the database. */
  public static class DBSupport {
    private final QuerySupport _querySupport = new QuerySupport();

    public QuerySupport getQuerySupport() {
      return _querySupport;
    }

    /** The case-folded form of a column, as the search-denorm columns hold it. */
    public String wrapWithSearchDenormFunction(String column) {
      return "LOWER(" + column + ")";
    }

    /** A date column formatted as text yyyy.MM.dd. */
    public String getFormatDateSQL(String column) {
      return "FORMATDATETIME(" + column + ", 'yyyy.MM.dd')";
    }

    /** The date part of a timestamp column. */
    public String getDateFromTimestampSQL(String column) {
      return "CAST(" + column + " AS DATE)";
    }
  }

  /** Limits on a query; the in-memory engine has none (-1 bind variables means unlimited). */
  public static class QuerySupport {
    public int getMaxInListSize() {
      return Integer.MAX_VALUE;
    }

    public int getMaxNumberOfBindVariables() {
      return -1;
    }
  }
}
