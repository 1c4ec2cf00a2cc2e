// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.pl.system.database.TableObjectColumn;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.database.impl.QueryResultImpl;
import com.elnovio.pl.system.entity.SpatialPoint;
import com.elnovio.pl.system.internal.ProximitySearchParametersInternal;
import gw.api.database.IQueryBeanResult;
import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.Database;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A proximity search: the center as a spatial point and the radius (Number, in miles). */
public class ProximitySearchParameters extends KeyableBean implements ProximitySearchParametersInternal {
  public static final EntityTypeRef<ProximitySearchParameters> TYPE = new EntityTypeRef<>(ProximitySearchParameters.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> NUMBER_PROP = TYPE.column("Number", Integer.class);
  public static final PropertyRef<IColumnPropertyInfo> SPATIALPOINT_PROP = TYPE.column("SpatialPoint", SpatialPoint.class);

  public ProximitySearchParameters(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  public Integer getNumber() {
    return (Integer) getFieldValue("Number");
  }

  public void setNumber(Integer value) {
    setFieldValue("Number", value);
  }

  public SpatialPoint getSpatialPoint() {
    return (SpatialPoint) getFieldValue("SpatialPoint");
  }

  public void setSpatialPoint(SpatialPoint value) {
    setFieldValue("SpatialPoint", value);
  }

  /** A radius is given. */
  public boolean isSearchValid() {
    return getNumber() != null && getNumber() > 0;
  }

  /** The center is already geocoded. */
  public boolean containsValidGeocodeForSearch() {
    return getSpatialPoint() != null;
  }

  /**
   * The query's rows whose point lies within the radius of the center, nearest first. A row without
   * its own point (the denormalized column) is placed at its primary address's point; rows as far
   * from the center keep the query's order.
   */
  public IQueryBeanResult performSearch(QueryImpl<?> query, TableObjectColumn spatialColumn, String beanPathToSpatialColumn) {
    SpatialPoint center = getSpatialPoint();
    String column = spatialColumn.getProperty().getName();
    return new QueryResultImpl<>(query.getSelect().getType(), () -> {
      Map<Map<String, Object>, Double> distances = new LinkedHashMap<>();
      for (Map<String, Object> row : query.getSelect().rows()) {
        SpatialPoint point = (SpatialPoint) row.get(column);
        if (point == null && row.get("PrimaryAddress") instanceof Key) {
          Map<String, Object> address = Database.get().read((Key) row.get("PrimaryAddress"));
          point = address == null ? null : (SpatialPoint) address.get("SpatialPoint");
        }
        if (point != null && point.distanceTo(center) <= getNumber()) {
          distances.put(row, point.distanceTo(center));
        }
      }
      List<Map<String, Object>> rows = new ArrayList<>(distances.keySet());
      rows.sort(Comparator.comparing(distances::get));
      return rows;
    });
  }
}
