// Stand-in for the host platform's type of this name.
package gw.entity;

import gw.lang.reflect.IType;

import java.util.List;

/** The type of a typelist: its codes. */
public interface ITypeList extends IType {
  List<? extends TypeKey> getTypeKeys(boolean includeRetired);

  TypeKey getTypeKey(String code);
}
