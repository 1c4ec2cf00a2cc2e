/*
 * Mutable holder of three strings (entity type, public ID and link ID) that reports its Gosu type
 * through the runtime. The static block runs the Manifold bootstrap when the class loads, before
 * any instance exists.
 */
package gw.api.contact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Data transfer object holding an entity type, a public ID and a link ID.
 */
public final class AddressBookUIDTuple implements IGosuClassObject {

  String _entityType;
  String _publicId;
  String _linkID;

  static {
    Bootstrap.init();
  }

  public String getEntityType() {
    return _entityType;
  }

  public void setEntityType(String entityType) {
    _entityType = entityType;
  }

  /**
   * The External_PublicID accessors read and write the _publicId field.
   */
  public String getExternal_PublicID() {
    return _publicId;
  }

  public void setExternal_PublicID(String publicId) {
    _publicId = publicId;
  }

  public String getLinkID() {
    return _linkID;
  }

  public void setLinkID(String linkId) {
    _linkID = linkId;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
