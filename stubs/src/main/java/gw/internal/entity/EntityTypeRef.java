// Stand-in for the host platform's generated entity type reference (an entity's TYPE constant).
package gw.internal.entity;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;

/**
 * An entity class declares itself once: {@code TYPE = new EntityTypeRef<>(X.class, Super.TYPE)},
 * then each property with {@code TYPE.column / link / array / typekey}; the declarations give its
 * IEntityType and its *_PROP constants.
 */
public class EntityTypeRef<T> {
  private final EntityTypeImpl _type;

  public EntityTypeRef(Class<T> entityClass, EntityTypeRef<?> supertype) {
    this(entityClass, supertype, false);
  }

  public EntityTypeRef(Class<T> entityClass, EntityTypeRef<?> supertype, boolean retireable) {
    _type = new EntityTypeImpl(entityClass, supertype == null ? null : supertype._type, false, retireable);
  }

  private EntityTypeRef(EntityTypeImpl baseType) {
    _type = baseType;
  }

  /** A base of entities (KeyableBean) that has no table of its own. */
  public static <T> EntityTypeRef<T> base(Class<T> baseClass) {
    return new EntityTypeRef<>(new EntityTypeImpl(baseClass, null, true, false));
  }

  /** A base below another base, whose properties each entity below it holds in its own table. */
  public static <T> EntityTypeRef<T> base(Class<T> baseClass, EntityTypeRef<?> supertype) {
    return new EntityTypeRef<>(new EntityTypeImpl(baseClass, supertype._type, true, false));
  }

  public IEntityType get() {
    return _type;
  }

  public String getName() {
    return _type.getName();
  }

  public String getRelativeName() {
    return _type.getRelativeName();
  }

  /** A new bean of this type in the given bundle. */
  @SuppressWarnings("unchecked")
  public T newInstance(Bundle bundle) {
    return (T) bundle.newBeanInstance(_type);
  }

  public PropertyRef<IColumnPropertyInfo> column(String name, Class<?> valueClass) {
    return declare(name, EntityPropertyImpl.Kind.COLUMN, valueClass, null, null, 0);
  }

  public PropertyRef<IColumnPropertyInfo> column(String name, Class<?> valueClass, Object defaultValue) {
    return declare(name, EntityPropertyImpl.Kind.COLUMN, valueClass, null, defaultValue, 0);
  }

  public PropertyRef<IColumnPropertyInfo> varchar(String name, int length) {
    return declare(name, EntityPropertyImpl.Kind.COLUMN, String.class, null, null, length);
  }

  public PropertyRef<ILinkPropertyInfo> link(String name, Class<?> targetClass) {
    return declare(name, EntityPropertyImpl.Kind.LINK, targetClass, null, null, 0);
  }

  /** The children of targetClass whose link named foreignKey points at this bean. */
  public PropertyRef<IArrayPropertyInfo> array(String name, Class<?> elementClass, String foreignKey) {
    return declare(name, EntityPropertyImpl.Kind.ARRAY, elementClass, foreignKey, null, 0);
  }

  /** An array whose children the parent owns: removing the parent removes them in the same commit. */
  public PropertyRef<IArrayPropertyInfo> ownedArray(String name, Class<?> elementClass, String foreignKey) {
    PropertyRef<IArrayPropertyInfo> array = array(name, elementClass, foreignKey);
    EntityPropertyImpl.of(_type.getEntityProperty(name)).setOwned();
    return array;
  }

  public PropertyRef<ITypekeyPropertyInfo> typekey(String name, Class<?> typelistClass) {
    return declare(name, EntityPropertyImpl.Kind.TYPEKEY, typelistClass, null, null, 0);
  }

  private <P> PropertyRef<P> declare(String name, EntityPropertyImpl.Kind kind, Class<?> valueClass, String foreignKey, Object defaultValue, int length) {
    EntityPropertyImpl property = new EntityPropertyImpl(_type, name, kind, valueClass, foreignKey, defaultValue, length);
    _type.declare(property);
    return new PropertyRef<>(_type, name);
  }
}
