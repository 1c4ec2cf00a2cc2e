// Stand-in for the host platform's mixing of the ABLinkable aspect into an entity.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableImpl;

import gw.pl.persistence.core.Bundle;

/** Base of the entities whose LinkID the project's ABLinkableImpl aspect manages. */
public abstract class ABLinkableBean extends KeyableBean implements ABLinkable {
  private ABLinkableImpl _linkable;

  protected ABLinkableBean(Bundle bundle) {
    super(bundle);
  }

  private synchronized ABLinkableImpl linkable() {
    if (_linkable == null) {
      _linkable = new ABLinkableImpl(this);
    }
    return _linkable;
  }

  public String getLinkID() {
    return (String) getFieldValue("LinkID");
  }

  public String getExternal_PublicID() {
    return linkable().getExternal_PublicID();
  }

  public void setExternal_PublicID(String value) {
    linkable().setExternal_PublicID(value);
  }

  public String getExternal_UniqueID() {
    return linkable().getExternal_UniqueID();
  }

  public void setExternal_UniqueID(String value) {
    linkable().setExternal_UniqueID(value);
  }

  public void setLinkID(String value) {
    linkable().setLinkID(value);
  }

  public void setLinkIDIfNotSet() {
    linkable().setLinkIDIfNotSet();
  }

  public void resetLinkID() {
    linkable().resetLinkID();
  }

  public void beforeInsert() {
    linkable().beforeInsert();
  }
}
