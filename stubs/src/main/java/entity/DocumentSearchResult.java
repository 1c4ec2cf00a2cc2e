// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

/** The documents a document source found; a result object, never written to the database. */
public class DocumentSearchResult extends KeyableBean {
  public static final EntityTypeRef<DocumentSearchResult> TYPE = new EntityTypeRef<>(DocumentSearchResult.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> SUMMARIES_PROP = TYPE.column("Summaries", Document[].class);

  public DocumentSearchResult(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  public Document[] getSummaries() {
    return (Document[]) getFieldValue("Summaries");
  }

  public void setSummaries(Document[] value) {
    setFieldValue("Summaries", value);
  }
}
