// Stand-in for the host platform's type of this name.
package gw.entity;

/** A foreign key to another entity; the feature type is the target entity type. */
public interface ILinkPropertyInfo extends IEntityPropertyInfo {
  /** The entity type the link points at. */
  IEntityType getFeatureType_Entity();
}
