// Stand-in for the host platform's generated base of every entity.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.entity.proxy.AbstractKeyableBeanProxy;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.Database;
import gw.internal.entity.EntityPropertyImpl;
import gw.internal.entity.EntityTypeImpl;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The common base of all entities. Field values live in a map keyed by property name; the
 * committed values are kept beside them. A link holds the target's Key; an array is the set of
 * children whose link points back. Where the project has an Impl class for the entity, the entity
 * creates it over itself (createImpl) and the bundle calls its callbacks.
 */
public abstract class KeyableBean implements Bean {
  public static final EntityTypeRef<KeyableBean> TYPE = EntityTypeRef.base(KeyableBean.class);
  public static final PropertyRef<IColumnPropertyInfo> ID_PROP = TYPE.column("ID", Key.class);
  public static final PropertyRef<IColumnPropertyInfo> PUBLICID_PROP = TYPE.varchar("PublicID", 64);
  public static final PropertyRef<IColumnPropertyInfo> RETIRED_PROP = TYPE.column("Retired", Long.class, 0L);
  public static final PropertyRef<IColumnPropertyInfo> BEANVERSION_PROP = TYPE.column("BeanVersion", Integer.class);
  public static final PropertyRef<IColumnPropertyInfo> CREATETIME_PROP = TYPE.column("CreateTime", Date.class);
  public static final PropertyRef<IColumnPropertyInfo> UPDATETIME_PROP = TYPE.column("UpdateTime", Date.class);
  public static final PropertyRef<ILinkPropertyInfo> CREATEUSER_PROP = TYPE.link("CreateUser", User.class);
  public static final PropertyRef<ILinkPropertyInfo> UPDATEUSER_PROP = TYPE.link("UpdateUser", User.class);
  public static final PropertyRef<IColumnPropertyInfo> ID_DYNPROP = ID_PROP;
  public static final PropertyRef<IColumnPropertyInfo> PUBLICID_DYNPROP = PUBLICID_PROP;
  public static final PropertyRef<IColumnPropertyInfo> RETIRED_DYNPROP = RETIRED_PROP;

  private Bundle _bundle;
  private boolean _detached;
  private Key _id;
  private final Map<String, Object> _values = new HashMap<>();
  private Map<String, Object> _original;
  private Object _impl;
  private boolean _notPersisting;

  /** A new bean in the given bundle (the current one when null), with a temporary key. */
  protected KeyableBean(Bundle bundle) {
    EntityBundleImpl.LoadedRow loaded = EntityBundleImpl.takeLoadedRow();
    if (loaded != null) {
      _bundle = loaded.bundle;
      _id = loaded.key;
      _values.putAll(loaded.row);
      _original = new HashMap<>(loaded.row);
      return;
    }
    _bundle = bundle != null ? bundle : EntityBundleImpl.getCurrent();
    _id = Key.newTemporaryKey(getIntrinsicType());
    for (Iterator<IEntityPropertyInfo> it = getIntrinsicType().getEntityProperties(); it.hasNext(); ) {
      IEntityPropertyInfo property = it.next();
      EntityPropertyImpl p = EntityPropertyImpl.of(property);
      if (p.isColumn() && p.getDefaultValue() != null) {
        _values.put(p.getName(), p.getDefaultValue());
      }
    }
    _values.put("ID", _id);
    ((EntityBundleImpl) _bundle).insert(this);
    if (impl() instanceof AbstractKeyableBeanProxy) {
      ((AbstractKeyableBeanProxy) impl()).initNew();
    }
  }

  protected KeyableBean() {
    this(null);
  }

  /** The project's Impl over this bean, or null when the entity has none. */
  protected Object createImpl() {
    return null;
  }

  public final synchronized Object impl() {
    if (_impl == null) {
      _impl = createImpl();
    }
    return _impl;
  }

  public IEntityType getIntrinsicType() {
    return EntityTypeImpl.forClass(getClass());
  }

  public Key getID() {
    return _id;
  }

  public String getPublicID() {
    return (String) getFieldValue("PublicID");
  }

  public void setPublicID(String publicID) {
    setFieldValue("PublicID", publicID);
  }

  public Long getRetired() {
    return (Long) getFieldValue("Retired");
  }

  public boolean isRetired() {
    Long retired = getRetired();
    return retired != null && retired != 0L;
  }

  public Integer getBeanVersion() {
    return (Integer) getFieldValue("BeanVersion");
  }

  public Date getCreateTime() {
    return (Date) getFieldValue("CreateTime");
  }

  public Date getUpdateTime() {
    return (Date) getFieldValue("UpdateTime");
  }

  public User getCreateUser() {
    return (User) getLinkValue("CreateUser");
  }

  public User getUpdateUser() {
    return (User) getLinkValue("UpdateUser");
  }

  /** The bean's bundle; a bean whose row a commit deleted is in no bundle any more. */
  public Bundle getBundle() {
    if (_detached) {
      throw new IllegalStateException("The bean is not attached to a bundle: " + getID());
    }
    return _bundle;
  }

  /** Called when a commit deleted the bean's row. */
  public void detach() {
    _detached = true;
  }

  /** A field's value; for a link, the linked bean. */
  public Object getFieldValue(String propertyName) {
    EntityPropertyImpl property = property(propertyName);
    return property != null && property.isLink() ? getLinkValue(propertyName) : _values.get(propertyName);
  }

  public void setFieldValue(String propertyName, Object value) {
    ((EntityBundleImpl) _bundle).checkWritable();
    EntityPropertyImpl property = property(propertyName);
    if (property != null && property.isLink() && value instanceof KeyableBean) {
      setLinkValue(propertyName, (KeyableBean) value);
      return;
    }
    if (property != null && property.isArray()) {
      setArrayValue(propertyName, (Object[]) value);
      return;
    }
    _values.put(propertyName, value);
  }

  public Object getFieldValue(IEntityPropertyInfo property) {
    return EntityPropertyImpl.of(property).getValue(this);
  }

  public void setFieldValue(IEntityPropertyInfo property, Object value) {
    EntityPropertyImpl.of(property).setValue(this, value);
  }

  /** The bean a link points at, in this bean's bundle. */
  public KeyableBean getLinkValue(String propertyName) {
    Key key = (Key) _values.get(propertyName);
    return key == null ? null : (KeyableBean) _bundle.loadBean(key);
  }

  public void setLinkValue(String propertyName, KeyableBean target) {
    ((EntityBundleImpl) _bundle).checkWritable();
    if (target != null && target.getBundle() != _bundle) {
      target = _bundle.add(target);
    }
    _values.put(propertyName, target == null ? null : target.getID());
  }

  /** The children of an array property, in this bean's bundle, removed and retired ones left out. */
  public Object getArrayValue(EntityPropertyImpl array) {
    List<KeyableBean> children = ((EntityBundleImpl) _bundle).findChildren(array.getArrayEntityType(), array.getArrayForeignKey().getName(), this);
    Object result = Array.newInstance(array.getValueClass(), children.size());
    for (int i = 0; i < children.size(); i++) {
      Array.set(result, i, children.get(i));
    }
    return result;
  }

  /** Typed read of an array property. */
  @SuppressWarnings("unchecked")
  protected <T> T[] getArray(String propertyName) {
    return (T[]) getArrayValue(property(propertyName));
  }

  /** Makes the given children the whole array: children left out are removed, the others linked here. */
  public void setArrayValue(String propertyName, Object[] children) {
    EntityPropertyImpl array = property(propertyName);
    List<Object> kept = children == null ? new ArrayList<>() : Arrays.asList(children);
    for (Object child : (Object[]) getArrayValue(array)) {
      if (!kept.contains(child)) {
        ((KeyableBean) child).remove();
      }
    }
    for (Object child : kept) {
      addToArray(propertyName, (KeyableBean) child);
    }
  }

  /** Adds a child by pointing its link back at this bean. */
  protected void addToArray(String propertyName, KeyableBean child) {
    child = _bundle.add(child);
    child.setLinkValue(property(propertyName).getArrayForeignKey().getName(), this);
  }

  /** Removes a child from an array: the child itself is removed. */
  protected void removeFromArray(String propertyName, KeyableBean child) {
    _bundle.add(child).remove();
  }

  public Object getOriginalValue(String propertyName) {
    return _original == null ? _values.get(propertyName) : _original.get(propertyName);
  }

  /** The committed value; for an array, the committed children (none for a new bean). */
  public Object getOriginalValue(IEntityPropertyInfo property) {
    EntityPropertyImpl p = EntityPropertyImpl.of(property);
    if (!p.isArray()) {
      return getOriginalValue(property.getName());
    }
    List<KeyableBean> children = new ArrayList<>();
    if (!_id.isTemporary()) {
      String link = p.getArrayForeignKey().getName();
      IEntityType childType = p.getArrayEntityType();
      for (Map<String, Object> row : Database.get().rows(childType.getRootType())) {
        KeyableBean child = _id.equals(row.get(link)) ? ((EntityBundleImpl) _bundle).load((Key) row.get("ID"), row) : null;
        if (child != null && childType.isAssignableFrom(child.getIntrinsicType()) && !Long.valueOf(child.getID().getValue()).equals(row.get("Retired"))) {
          children.add(child);
        }
      }
    }
    return children.toArray((Object[]) Array.newInstance(p.getValueClass(), children.size()));
  }

  public boolean isFieldChanged(String propertyName) {
    return _original == null ? _values.get(propertyName) != null : !Objects.equals(_original.get(propertyName), _values.get(propertyName));
  }

  public boolean isFieldChanged(IEntityPropertyInfo property) {
    return isFieldChanged(property.getName());
  }

  /** Whether children were added to or removed from the array since the last commit. */
  public boolean isArrayElementAddedOrRemoved(IArrayPropertyInfo array) {
    List<Object> original = Arrays.asList((Object[]) getOriginalValue(array));
    List<Object> current = Arrays.asList((Object[]) getArrayValue(EntityPropertyImpl.of(array)));
    return !(original.containsAll(current) && current.containsAll(original));
  }

  /** Whether any child in the array has changed fields. */
  public boolean isArrayElementChanged(IArrayPropertyInfo array) {
    for (Object child : (Object[]) getArrayValue(EntityPropertyImpl.of(array))) {
      if (((KeyableBean) child).isChanged()) {
        return true;
      }
    }
    return false;
  }

  public boolean isChanged() {
    return !getChangedProperties().isEmpty();
  }

  public List<IEntityPropertyInfo> getChangedProperties() {
    List<IEntityPropertyInfo> changed = new ArrayList<>();
    for (Iterator<IEntityPropertyInfo> it = getIntrinsicType().getEntityProperties(); it.hasNext(); ) {
      IEntityPropertyInfo property = it.next();
      // A new bean's fields left at their defaults, and its temporary ID, are not changes.
      boolean untouched = isNew() && ("ID".equals(property.getName()) || Objects.equals(EntityPropertyImpl.of(property).getDefaultValue(), getFieldValue(property.getName())));
      if (!EntityPropertyImpl.of(property).isArray() && isFieldChanged(property.getName()) && !untouched) {
        changed.add(property);
      }
    }
    return changed;
  }

  public boolean isNew() {
    return _original == null;
  }

  public boolean isDeleted() {
    return ((EntityBundleImpl) _bundle).isForDelete(this);
  }

  public KeyableBean shallowCopy() {
    KeyableBean copy = (KeyableBean) _bundle.newBeanInstance(getIntrinsicType());
    for (Map.Entry<String, Object> e : _values.entrySet()) {
      String name = e.getKey();
      if (!name.equals("ID") && !name.equals("PublicID") && !name.equals("BeanVersion")) {
        copy._values.put(name, e.getValue());
      }
    }
    return copy;
  }

  /** Removes this bean at commit; an entity with an Impl may override it to run its own rules. */
  public void remove() {
    removeBean();
  }

  /** The plain removal, which the Impl classes reach through their proxy base. */
  public final void removeBean() {
    _bundle.delete(this);
  }

  public void markAsNotPersisting() {
    _notPersisting = true;
  }

  public boolean isPersisting() {
    return !_notPersisting;
  }

  public String getDisplayName() {
    return getIntrinsicType().getRelativeName() + " " + (getPublicID() != null ? getPublicID() : _id);
  }

  public String toString() {
    return getDisplayName();
  }

  public boolean equals(Object o) {
    return o instanceof KeyableBean && ((KeyableBean) o)._id.equals(_id);
  }

  public int hashCode() {
    return _id.getRootType().hashCode();
  }

  // ---- for the bundle ----

  /** All field values, links as keys. */
  public Map<String, Object> getFieldValues() {
    return _values;
  }

  public void assignKey(Key key) {
    _id = key;
    _values.put("ID", key);
  }

  public void markCommitted() {
    _original = new HashMap<>(_values);
  }

  private EntityPropertyImpl property(String name) {
    IEntityPropertyInfo property = getIntrinsicType().getEntityProperty(name);
    return property == null ? null : EntityPropertyImpl.of(property);
  }
}
