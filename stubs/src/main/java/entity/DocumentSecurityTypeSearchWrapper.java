// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.DocumentSecurityType;

/** One security type a document search is limited to. */
public class DocumentSecurityTypeSearchWrapper extends KeyableBean {
  public static final EntityTypeRef<DocumentSecurityTypeSearchWrapper> TYPE = new EntityTypeRef<>(DocumentSecurityTypeSearchWrapper.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> DOCUMENTSEARCHCRITERIA_PROP = TYPE.link("DocumentSearchCriteria", DocumentSearchCriteria.class);
  public static final PropertyRef<ITypekeyPropertyInfo> DOCUMENTSECURITYTYPE_PROP = TYPE.typekey("DocumentSecurityType", DocumentSecurityType.class);

  public DocumentSecurityTypeSearchWrapper(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  public DocumentSearchCriteria getDocumentSearchCriteria() {
    return (DocumentSearchCriteria) getLinkValue("DocumentSearchCriteria");
  }

  public void setDocumentSearchCriteria(DocumentSearchCriteria value) {
    setLinkValue("DocumentSearchCriteria", value);
  }

  public DocumentSecurityType getDocumentSecurityType() {
    return (DocumentSecurityType) getFieldValue("DocumentSecurityType");
  }

  public void setDocumentSecurityType(DocumentSecurityType value) {
    setFieldValue("DocumentSecurityType", value);
  }
}
