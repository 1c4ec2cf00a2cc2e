// Stand-in for the host platform's type of this name.
package gw.entity;

import gw.lang.reflect.IType;

import java.util.Iterator;
import java.util.List;

/** The type of an entity: its properties, its place in the subtype chain, its subtype typekey. */
public interface IEntityType extends IType {
  IEntityType getSupertype();

  /** The subtypes directly below this one. */
  List<IEntityType> getImmediateSubtypes();

  /** This type and every subtype below it. */
  List<IEntityType> getAllTypesInHierarchy();

  /** Every subtype below this type, this type left out. */
  List<IEntityType> getAllSubtypes();

  /** The root of the subtype chain, whose rows hold every subtype. */
  IEntityType getRootType();

  /** Every property, the supertypes' first. */
  Iterator<IEntityPropertyInfo> getEntityProperties();

  /** The same properties as a list. */
  List<IEntityPropertyInfo> getEntityPropertyList();

  /** The type of an array of this entity. */
  IType getArrayType();

  IEntityPropertyInfo getEntityProperty(String name);

  boolean isRetireable();

  /** The code of this type in the subtype typelist of its root. */
  TypeKey getSubtypeTypeKey();
}
