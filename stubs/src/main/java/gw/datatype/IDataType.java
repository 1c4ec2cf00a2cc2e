// Stand-in for the host platform's type of this name.
package gw.datatype;

import gw.lang.reflect.IType;

import java.util.Map;

/** The data type of a property: its name, value type and, for a stored column, its size. */
public interface IDataType {
  String getName();

  IType getValueType();

  Map<String, Object> getParameters();

  /** The stored form of the type (this type itself here). */
  IDataType asPersistentDataType();

  boolean isCharacterBased();

  /** Maximum length of a character column; 0 when unbounded. */
  int getLength();
}
