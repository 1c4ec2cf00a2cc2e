/*
 * Match field compared for exact equality, which also builds SQL fragments for its column. Each
 * expression starts as "table.column" for the bean leaf column and is then passed through one
 * transformer. Linguistic-search (denorm) columns are wrapped in the database's denorm function,
 * date columns are converted to a date value or a formatted string, and other columns pass through
 * unchanged. Typekey helpers expose the type list table and whether the column is a typekey.
 */
package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.database.schema.SchemaConstants;
import com.elnovio.pl.system.internal.InternalMethods;

import gw.internal.ext.org.apache.commons.collections.Transformer;
import gw.internal.ext.org.apache.commons.collections.functors.NOPTransformer;
import gw.lang.reflect.java.JavaTypes;

public class ExactMatchField extends MatchFieldBase {
  
  /**
   * Truncates the column name to three characters short of the limit and appends the field's
   * 1-based cardinality. Example: column LastName with limit 8 keeps "LastN" and, for cardinality
   * 2, yields "LastN2". Three digits of position still fit within the limit.
   */
  String getSQLFieldAlias(int maxAliasNameLength) {
    String name = TableMetadata.getColumnMetadata(getBeanLeafProperty()).getColumnName();

    return name.substring(0, Math.min(name.length(),maxAliasNameLength - 3)) + getCardinality();
  }

  /**
   * The denorm check comes first, so a denorm column is always wrapped in the search function,
   * even when a date test would also match.
   */
  String getSQLFieldExpression(String tableReference) {
    Transformer rawFieldExpressionTransformer;
    if (isDenormPath()) {
      rawFieldExpressionTransformer = DENORM;
    } else if (JavaTypes.DATE().equals(getBeanLeafProperty().getFeatureType())) {
      rawFieldExpressionTransformer = DATE_VALUE;
    } else {
      rawFieldExpressionTransformer = NOPTransformer.INSTANCE;
    }

    return getSQLFieldExpression(tableReference, rawFieldExpressionTransformer);
  }


  /**
   * Same choice as above, but a date column is rendered through the database's date-format SQL
   * rather than a timestamp-to-date conversion, giving a string expression.
   */
  String getSQLFieldExpressionAsString(String tableReference) {
    Transformer rawFieldExpressionTransformer;
    if (isDenormPath()) {
      rawFieldExpressionTransformer = DENORM;
    } else if (JavaTypes.DATE().equals(getBeanLeafProperty().getFeatureType())) {
      rawFieldExpressionTransformer = DATE_STRING;
    } else {
      rawFieldExpressionTransformer = NOPTransformer.INSTANCE;
    }

    return getSQLFieldExpression(tableReference, rawFieldExpressionTransformer);
  }




  /**
   * Each transformer receives the "table.column" string built below and returns the
   * database-specific SQL wrapping it.
   */
  private static final Transformer DATE_STRING = new Transformer() {
    public Object transform(Object object) {
      return DatabaseDependencies.getDatabase().getDBSupport().getFormatDateSQL((String) object);
    }
  };

  private static final Transformer DATE_VALUE = new Transformer() {
    public Object transform(Object object) {
      return DatabaseDependencies.getDatabase().getDBSupport().getDateFromTimestampSQL((String) object);
    }
  };

  private static final Transformer DENORM = new Transformer() {
    public Object transform(Object object) {
      return
        DatabaseDependencies.getDatabase().getDBSupport().wrapWithSearchDenormFunction(object.toString());
    }
  };


  /**
   * Example: tableReference "t0" and column LastName build "t0.LastName", which is then
   * transformed. NOPTransformer returns it unchanged.
   */
  private String getSQLFieldExpression(String tableReference, Transformer rawFieldExpressionTransformer) {
    StringBuffer buf = new StringBuffer();
    buf.append(tableReference).append(".").
        append(TableMetadata.getColumnMetadata(getBeanLeafProperty()).getColumnName());

    return (String) rawFieldExpressionTransformer.transform(buf.toString());
  }

  
  /**
   * Uses the DB leaf property's type list. Only meaningful when isTypeKeyField is true.
   */
  String getTypeListTableName() {
    return SchemaConstants.getConstants().getTypeListTableName(
          InternalMethods.asIEntityPropInfoInternal(getDBLeafProperty()).asTypekey().getTypeList());
  }
  
  boolean isStandardTable(CheckerSQLBuilder table) {
    return table instanceof StandardCheckerSQLBuilder;
  }
  
  boolean isTypeKeyField() {
    return InternalMethods.asIQueryablePropertyInfoInternal(getDBLeafProperty()).isTypekey();
  }
}
