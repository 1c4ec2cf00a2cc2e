// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactDocumentLinkInternal;
import com.elnovio.ab.domain.contact.impl.ABContactDocumentLinkImpl;

import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

public class ABContactDocumentLink extends KeyableBean implements gw.ab.contact.entity.ABContactDocumentLink, ABContactDocumentLinkInternal {
  public static final EntityTypeRef<ABContactDocumentLink> TYPE = new EntityTypeRef<>(ABContactDocumentLink.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> DOCUMENT_PROP = TYPE.link("Document", Document.class);

  public ABContactDocumentLink(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactDocumentLinkImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public Document getDocument() {
    return (Document) getLinkValue("Document");
  }

  public void setDocument(Document value) {
    setLinkValue("Document", value);
  }
}
