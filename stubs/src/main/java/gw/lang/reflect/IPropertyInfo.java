// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

public interface IPropertyInfo {
  String getName();

  IType getFeatureType();

  /** The type that owns the property. */
  IType getOwnersType();

  IPropertyAccessor getAccessor();

  boolean isReadable();

  boolean isWritable();

  default String getDisplayName() {
    return getName();
  }
}
