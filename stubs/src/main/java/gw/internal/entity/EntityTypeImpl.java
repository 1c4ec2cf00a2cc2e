// Stand-in for the host platform's generated entity type machinery.
package gw.internal.entity;

import com.elnovio.commons.entity.type2.IEntityTypeInternal;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import gw.lang.reflect.JavaTypeInfo;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The IEntityType of one generated entity class, built from the declarations in the class
 * (see EntityTypeRef). An entity whose supertype is a base (KeyableBean) is a root: it has a table.
 */
public class EntityTypeImpl implements IEntityTypeInternal {
  private static final Map<Class<?>, EntityTypeImpl> BY_CLASS = new ConcurrentHashMap<>();
  private static volatile boolean _allLoaded;

  static {
    TypeSystem.addResolver(BY_CLASS::get);
  }

  private final Class<?> _class;
  private final EntityTypeImpl _supertype;
  private final boolean _base;
  private final boolean _retireable;
  private final Map<String, IEntityPropertyInfo> _declared = new LinkedHashMap<>();
  private final List<IEntityType> _subtypes = new ArrayList<>();
  private ITypeInfo _typeInfo;

  EntityTypeImpl(Class<?> javaClass, EntityTypeImpl supertype, boolean base, boolean retireable) {
    _class = javaClass;
    _supertype = supertype;
    _base = base;
    _retireable = retireable || (supertype != null && supertype._retireable);
    BY_CLASS.put(javaClass, this);
    if (supertype != null) {
      synchronized (supertype._subtypes) {
        supertype._subtypes.add(this);
      }
    }
  }

  /** The entity type of a generated entity class, or null when the class is none. */
  public static EntityTypeImpl forClass(Class<?> javaClass) {
    EntityTypeImpl type = BY_CLASS.get(javaClass);
    if (type == null) {
      try {
        Class.forName(javaClass.getName(), true, javaClass.getClassLoader());
      } catch (ClassNotFoundException e) {
        return null;
      }
      type = BY_CLASS.get(javaClass);
    }
    return type;
  }

  void declare(IEntityPropertyInfo property) {
    _declared.put(property.getName(), property);
  }

  public String getName() {
    return _class.getName();
  }

  public String getRelativeName() {
    return _class.getSimpleName();
  }

  public String getNamespace() {
    return _class.getPackage().getName();
  }

  public String getDisplayName() {
    return getRelativeName();
  }

  public EntityTypeImpl getSupertype() {
    return _supertype == null || _supertype._base ? null : _supertype;
  }

  public List<IEntityType> getImmediateSubtypes() {
    loadAllEntities();
    synchronized (_subtypes) {
      return new ArrayList<>(_subtypes);
    }
  }

  public List<IEntityType> getAllTypesInHierarchy() {
    List<IEntityType> all = new ArrayList<>();
    all.add(this);
    for (IEntityType sub : getImmediateSubtypes()) {
      all.addAll(sub.getAllTypesInHierarchy());
    }
    return all;
  }

  public List<IEntityType> getAllSubtypes() {
    List<IEntityType> all = getAllTypesInHierarchy();
    return all.subList(1, all.size());
  }

  public IEntityType getRootType() {
    EntityTypeImpl type = this;
    while (type.getSupertype() != null) {
      type = type.getSupertype();
    }
    return type;
  }

  public Iterator<IEntityPropertyInfo> getEntityProperties() {
    return getEntityPropertyList().iterator();
  }

  public IType getArrayType() {
    return TypeSystem.get(java.lang.reflect.Array.newInstance(_class, 0).getClass());
  }

  public List<IEntityPropertyInfo> getEntityPropertyList() {
    List<IEntityPropertyInfo> all = new ArrayList<>();
    if (_supertype != null) {
      all.addAll(_supertype.getEntityPropertyList());
    }
    all.addAll(_declared.values());
    return all;
  }

  /** The property of that name; a name that differs from it only in case finds it too. */
  public IEntityPropertyInfo getEntityProperty(String name) {
    IEntityPropertyInfo property = _declared.get(name);
    if (property == null && _supertype != null) {
      property = _supertype.getEntityProperty(name);
    }
    if (property == null) {
      for (IEntityPropertyInfo p : getEntityPropertyList()) {
        if (p.getName().equalsIgnoreCase(name)) {
          return p;
        }
      }
    }
    return property;
  }

  public boolean isRetireable() {
    return _retireable;
  }

  public TypeKey getSubtypeTypeKey() {
    try {
      Class<?> typelist = Class.forName("typekey." + getRootType().getRelativeName());
      return (TypeKey) typelist.getMethod("get", String.class).invoke(null, getRelativeName());
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  public synchronized ITypeInfo getTypeInfo() {
    if (_typeInfo == null) {
      _typeInfo = new JavaTypeInfo(this) {
        protected void collectProperties(Map<String, IPropertyInfo> found) {
          for (IEntityPropertyInfo property : getEntityPropertyList()) {
            found.put(property.getName(), property);
          }
          super.collectProperties(found);
        }

        /** A bean is made in a bundle: asked for with BundleProvider, the bundle constructor answers. */
        public IConstructorInfo getConstructor(IType... parameterTypes) {
          IConstructorInfo ctor = super.getConstructor(parameterTypes);
          return ctor == null && parameterTypes.length == 1 && parameterTypes[0].getBackingClass() == BundleProvider.class
              ? super.getConstructor(TypeSystem.get(Bundle.class)) : ctor;
        }
      };
    }
    return _typeInfo;
  }

  public boolean isAssignableFrom(IType type) {
    return type != null && _class.isAssignableFrom(type.getBackingClass());
  }

  public Class<?> getBackingClass() {
    return _class;
  }

  public String toString() {
    return getName();
  }

  /** Every entity class in package "entity", so that each supertype knows all its subtypes. */
  public static List<IEntityType> getAllEntityTypes() {
    loadAllEntities();
    List<IEntityType> all = new ArrayList<>();
    for (EntityTypeImpl type : BY_CLASS.values()) {
      if (!type._base && !type._class.isInterface()) {
        all.add(type);
      }
    }
    return Collections.unmodifiableList(all);
  }

  /**
   * Finds entity types by loading each top-level class of package entity found on the class path,
   * in a directory or a jar. The host platform instead builds them from its entity definition
   * files.
   */
  private static void loadAllEntities() {
    if (_allLoaded) {
      return;
    }
    synchronized (EntityTypeImpl.class) {
      if (_allLoaded) {
        return;
      }
      try {
        ClassLoader loader = EntityTypeImpl.class.getClassLoader();
        Enumeration<URL> urls = loader.getResources("entity");
        while (urls.hasMoreElements()) {
          URL url = urls.nextElement();
          List<String> names = new ArrayList<>();
          if ("file".equals(url.getProtocol())) {
            String[] files = new File(url.toURI()).list();
            for (String f : files == null ? new String[0] : files) {
              names.add(f);
            }
          } else if ("jar".equals(url.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
              for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                String n = e.nextElement().getName();
                if (n.startsWith("entity/") && n.indexOf('/', 7) < 0) {
                  names.add(n.substring(7));
                }
              }
            }
          }
          for (String n : names) {
            if (n.endsWith(".class") && !n.contains("$")) {
              Class.forName("entity." + n.substring(0, n.length() - 6), true, loader);
            }
          }
        }
      } catch (Exception e) {
        throw new IllegalStateException("Cannot load the entity types", e);
      }
      _allLoaded = true;
    }
  }
}
