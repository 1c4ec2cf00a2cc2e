// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.DocumentSearchCriteriaInternal;
import com.elnovio.ab.domain.document.impl.DocumentSearchCriteriaCoreExtMethodsImpl;
import com.elnovio.pl.system.database.Query;

import gw.api.database.IQueryBeanResult;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

/** Search criteria for documents; a search object, never written to the database. */
public class DocumentSearchCriteria extends KeyableBean implements DocumentSearchCriteriaInternal {
  public static final EntityTypeRef<DocumentSearchCriteria> TYPE = new EntityTypeRef<>(DocumentSearchCriteria.class, KeyableBean.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> NAMEORID_PROP = TYPE.varchar("NameOrID", 255);
  public static final PropertyRef<IColumnPropertyInfo> AUTHOR_PROP = TYPE.varchar("Author", 255);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> NOTABCONTACT_PROP = TYPE.link("NotABContact", ABContact.class);
  public static final PropertyRef<IArrayPropertyInfo> DOCUMENTSECURITYTYPES_PROP = TYPE.array("DocumentSecurityTypes", DocumentSecurityTypeSearchWrapper.class, "DocumentSearchCriteria");

  public DocumentSearchCriteria(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  protected Object createImpl() {
    return new DocumentSearchCriteriaCoreExtMethodsImpl(this);
  }

  public String getNameOrID() {
    return (String) getFieldValue("NameOrID");
  }

  public void setNameOrID(String value) {
    setFieldValue("NameOrID", value);
  }

  public String getAuthor() {
    return (String) getFieldValue("Author");
  }

  public void setAuthor(String value) {
    setFieldValue("Author", value);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public ABContact getNotABContact() {
    return (ABContact) getLinkValue("NotABContact");
  }

  public void setNotABContact(ABContact value) {
    setLinkValue("NotABContact", value);
  }

  public DocumentSecurityTypeSearchWrapper[] getDocumentSecurityTypes() {
    return getArray("DocumentSecurityTypes");
  }

  public IQueryBeanResult<Document> performSearch() {
    return ((DocumentSearchCriteriaCoreExtMethodsImpl) impl()).performSearch();
  }

  public Query findDocuments() {
    return ((DocumentSearchCriteriaCoreExtMethodsImpl) impl()).findDocuments();
  }
}
