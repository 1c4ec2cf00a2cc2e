// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.DocumentInternal;
import com.elnovio.ab.domain.document.impl.DocumentCoreExtInternalMethodsImpl;
import com.elnovio.ab.domain.document.impl.DocumentCoreExtMethods;
import com.elnovio.ab.domain.document.impl.DocumentCoreExtMethodsImpl;

import gw.api.webservice.exception.DuplicateKeyException;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

import typekey.DocumentSecurityType;

public class Document extends KeyableBean implements DocumentCoreExtMethods, DocumentInternal {
  public static final EntityTypeRef<Document> TYPE = new EntityTypeRef<>(Document.class, KeyableBean.TYPE, true);
  public static final PropertyRef<IColumnPropertyInfo> NAME_PROP = TYPE.varchar("Name", 255);
  public static final PropertyRef<IColumnPropertyInfo> AUTHOR_PROP = TYPE.varchar("Author", 255);
  public static final PropertyRef<IColumnPropertyInfo> DMS_PROP = TYPE.column("DMS", Boolean.class);
  public static final PropertyRef<IColumnPropertyInfo> OBSOLETE_PROP = TYPE.column("Obsolete", Boolean.class);
  public static final PropertyRef<ITypekeyPropertyInfo> SECURITYTYPE_PROP = TYPE.typekey("SecurityType", DocumentSecurityType.class);
  public static final PropertyRef<IArrayPropertyInfo> ABCONTACTDOCUMENTLINKS_PROP = TYPE.array("ABContactDocumentLinks", ABContactDocumentLink.class, "Document");

  public Document(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new DocumentCoreExtInternalMethodsImpl(this);
  }

  public String getName() {
    return (String) getFieldValue("Name");
  }

  public void setName(String value) {
    setFieldValue("Name", value);
  }

  public String getAuthor() {
    return (String) getFieldValue("Author");
  }

  public void setAuthor(String value) {
    setFieldValue("Author", value);
  }

  public boolean isDMS() {
    return Boolean.TRUE.equals(getFieldValue("DMS"));
  }

  public void setDMS(boolean value) {
    setFieldValue("DMS", value);
  }

  public boolean isObsolete() {
    return Boolean.TRUE.equals(getFieldValue("Obsolete"));
  }

  public void setObsolete(boolean value) {
    setFieldValue("Obsolete", value);
  }

  public DocumentSecurityType getSecurityType() {
    return (DocumentSecurityType) getFieldValue("SecurityType");
  }

  public void setSecurityType(DocumentSecurityType value) {
    setFieldValue("SecurityType", value);
  }

  public ABContactDocumentLink[] getABContactDocumentLinks() {
    return getArray("ABContactDocumentLinks");
  }

  private DocumentCoreExtMethodsImpl _extMethods;
  private boolean _retrievedFromIDMS;

  /** The Impl of the public contact link methods, beside the internal Impl that impl() gives. */
  private synchronized DocumentCoreExtMethodsImpl extMethods() {
    if (_extMethods == null) {
      _extMethods = new DocumentCoreExtMethodsImpl(this);
    }
    return _extMethods;
  }

  private DocumentCoreExtInternalMethodsImpl internalMethods() {
    return (DocumentCoreExtInternalMethodsImpl) impl();
  }

  public ABContact[] getABContacts() {
    return extMethods().getABContacts();
  }

  public void addToABContacts(ABContact contact) throws DuplicateKeyException {
    extMethods().addToABContacts(contact);
  }

  public void removeFromABContacts(ABContact contact) {
    extMethods().removeFromABContacts(contact);
  }

  public boolean hasLinkToABContact(ABContact contact) {
    return extMethods().hasLinkToABContact(contact);
  }

  public void addToDocumentsFor(KeyableBean joined, ILinkPropertyInfo docJoinTableLinkPropInfo, ILinkPropertyInfo joinedJoinTableLinkPropInfo, IArrayPropertyInfo docArrayPropInfo) throws DuplicateKeyException {
    internalMethods().addToDocumentsFor(joined, docJoinTableLinkPropInfo, joinedJoinTableLinkPropInfo, docArrayPropInfo);
  }

  public void removeFromDocumentsFor(KeyableBean joined, ILinkPropertyInfo docJoinTableLinkPropInfo, ILinkPropertyInfo joinedJoinTableLinkPropInfo, IArrayPropertyInfo docArrayPropInfo) {
    internalMethods().removeFromDocumentsFor(joined, docJoinTableLinkPropInfo, joinedJoinTableLinkPropInfo, docArrayPropInfo);
  }

  public KeyableBean[] getJoined(IArrayPropertyInfo docArrayPropInfo, ILinkPropertyInfo joinedJoinTableLinkPropInfo) {
    return internalMethods().getJoined(docArrayPropInfo, joinedJoinTableLinkPropInfo);
  }

  public boolean isLinkedTo(KeyableBean joined, ILinkPropertyInfo docJoinTableLinkPropInfo, ILinkPropertyInfo joinedJoinTableLinkPropInfo, IArrayPropertyInfo docArrayPropInfo) {
    return internalMethods().isLinkedTo(joined, docJoinTableLinkPropInfo, joinedJoinTableLinkPropInfo, docArrayPropInfo);
  }

  /** Marks this document as one the document management system handed back (not read from the database). */
  public void setRetrievedFromIDMS() {
    _retrievedFromIDMS = true;
  }

  public boolean isRetrievedFromIDMS() {
    return _retrievedFromIDMS;
  }
}
