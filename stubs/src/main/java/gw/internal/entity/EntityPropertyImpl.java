// Stand-in for the host platform's generated entity property machinery.
package gw.internal.entity;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;

import entity.KeyableBean;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.reflect.IPropertyAccessor;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

/** One declared property of an entity: a column, a link, an array of children or a typekey. */
public class EntityPropertyImpl implements IEntityPropInfoInternal, IColumnPropertyInfo, ILinkPropertyInfo, IArrayPropertyInfo, ITypekeyPropertyInfo, IPropertyAccessor {
  public enum Kind { COLUMN, LINK, ARRAY, TYPEKEY }

  private final EntityTypeImpl _owner;
  private final String _name;
  private final Kind _kind;
  private final Class<?> _valueClass;
  private final String _foreignKey;
  private final Object _defaultValue;
  private final int _length;
  private boolean _owned;

  EntityPropertyImpl(EntityTypeImpl owner, String name, Kind kind, Class<?> valueClass, String foreignKey, Object defaultValue, int length) {
    _owner = owner;
    _name = name;
    _kind = kind;
    _valueClass = valueClass;
    _foreignKey = foreignKey;
    _defaultValue = defaultValue;
    _length = length;
  }

  /** The implementing view of a property info of any kind. */
  public static EntityPropertyImpl of(Object property) {
    return (EntityPropertyImpl) property;
  }

  public boolean isColumn() {
    return _kind == Kind.COLUMN || _kind == Kind.TYPEKEY;
  }

  public boolean isLink() {
    return _kind == Kind.LINK;
  }

  public boolean isArray() {
    return _kind == Kind.ARRAY;
  }

  /** An owned array's children are removed with their parent. */
  public boolean isOwned() {
    return _owned;
  }

  void setOwned() {
    _owned = true;
  }

  public boolean isTypekey() {
    return _kind == Kind.TYPEKEY;
  }

  public Class<?> getValueClass() {
    return _valueClass;
  }

  public Object getDefaultValue() {
    return _defaultValue;
  }

  /** Maximum length of a string column; 0 when unbounded. */
  public int getLength() {
    return _length;
  }

  public String getName() {
    return _name;
  }

  public String getColumnName() {
    return _kind == Kind.LINK ? _name + "ID" : _name;
  }

  public IEntityType getOwnersType_Entity() {
    return _owner;
  }

  public IEntityType getFeatureType_Entity() {
    return (IEntityType) TypeSystem.get(_valueClass);
  }

  public IType getFeatureType() {
    return TypeSystem.get(_kind == Kind.ARRAY ? java.lang.reflect.Array.newInstance(_valueClass, 0).getClass() : _valueClass);
  }

  public IType getOwnersType() {
    return _owner;
  }

  public IPropertyAccessor getAccessor() {
    return this;
  }

  public boolean isReadable() {
    return true;
  }

  public boolean isWritable() {
    return _kind != Kind.ARRAY;
  }

  public IEntityType getArrayEntityType() {
    return (IEntityType) TypeSystem.get(_valueClass);
  }

  public ILinkPropertyInfo getArrayForeignKey() {
    return (ILinkPropertyInfo) getArrayEntityType().getEntityProperty(_foreignKey);
  }

  public Object getValue(Object ctx) {
    KeyableBean bean = (KeyableBean) ctx;
    switch (_kind) {
      case LINK:
        return bean.getLinkValue(_name);
      case ARRAY:
        return bean.getArrayValue(this);
      default:
        return bean.getFieldValue(_name);
    }
  }

  public void setValue(Object ctx, Object value) {
    KeyableBean bean = (KeyableBean) ctx;
    if (_kind == Kind.LINK) {
      bean.setLinkValue(_name, (KeyableBean) value);
    } else {
      bean.setFieldValue(_name, value);
    }
  }

  public boolean equals(Object o) {
    return o instanceof EntityPropertyImpl && ((EntityPropertyImpl) o)._owner == _owner && ((EntityPropertyImpl) o)._name.equals(_name);
  }

  public int hashCode() {
    return _owner.hashCode() * 31 + _name.hashCode();
  }

  public String toString() {
    return _owner.getRelativeName() + "." + _name;
  }
}
