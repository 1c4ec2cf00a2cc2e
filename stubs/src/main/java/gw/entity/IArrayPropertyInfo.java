// Stand-in for the host platform's type of this name.
package gw.entity;

/** The children of an entity, found by their link back to it. */
public interface IArrayPropertyInfo extends IEntityPropertyInfo {
  IEntityType getArrayEntityType();

  /** The link on the child entity that points back to the owner. */
  ILinkPropertyInfo getArrayForeignKey();
}
