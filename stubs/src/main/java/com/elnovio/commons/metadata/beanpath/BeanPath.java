// Stand-in for the host platform's type of this name.
package com.elnovio.commons.metadata.beanpath;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotted path of properties from an entity type, such as "PrimaryAddress.City" or
 * "ABContact.PrimaryAddress.City" (a leading entity name picks the type the path starts from):
 * links, then a leaf property.
 */
public class BeanPath {
  private final Link[] _links;
  private final IPropertyInfo _leaf;

  public BeanPath(IEntityType rootType, String path) {
    String[] names = path.split("\\.");
    IEntityType type = rootType;
    int first = 0;
    if (names.length > 1 && property(type, names[0]) == null) {
      IType named = TypeSystem.getByFullNameIfValid("entity." + names[0]);
      if (named instanceof IEntityType && (named.isAssignableFrom(rootType) || rootType.isAssignableFrom(named))) {
        type = (IEntityType) named;
        first = 1;
      }
    }
    List<Link> links = new ArrayList<>();
    for (int i = first; i < names.length - 1; i++) {
      IEntityPropertyInfo property = property(type, names[i]);
      if (!(property instanceof ILinkPropertyInfo)) {
        throw new IllegalArgumentException("\"" + names[i] + "\" in " + path + " is not a link of " + type.getName());
      }
      links.add(new Link(property));
      type = (IEntityType) property.getFeatureType();
    }
    String leafName = names[names.length - 1];
    IPropertyInfo leaf = property(type, leafName);
    _leaf = leaf != null ? leaf : type.getTypeInfo().getProperty(leafName);
    if (_leaf == null) {
      throw new IllegalArgumentException("No property " + leafName + " on " + type.getName() + " for path " + path);
    }
    _links = links.toArray(new Link[0]);
  }

  public Link[] getLinks() {
    return _links.clone();
  }

  public IPropertyInfo getLeafProperty() {
    return _leaf;
  }

  /** The leaf's value on the bean, following the links; null when a link is empty or a bean lacks the property. */
  public Object getLeafFieldValue(Object bean) {
    Object value = bean;
    for (Link link : _links) {
      value = read(link.getLinkProperty(), value);
      if (value == null) {
        return null;
      }
    }
    return read(_leaf, value);
  }

  private static Object read(IPropertyInfo property, Object bean) {
    if (property instanceof IEntityPropertyInfo && !((IEntityPropertyInfo) property).getOwnersType_Entity().getBackingClass().isInstance(bean)) {
      return null;
    }
    return property.getAccessor().getValue(bean);
  }

  /** The entity property of that name on the type or one of its subtypes, or null. */
  private static IEntityPropertyInfo property(IEntityType type, String name) {
    for (IEntityType t : type.getAllTypesInHierarchy()) {
      IEntityPropertyInfo property = t.getEntityProperty(name);
      if (property != null) {
        return property;
      }
    }
    return null;
  }

  /** One link along the path. */
  public static class Link {
    private final IEntityPropertyInfo _property;

    Link(IEntityPropertyInfo property) {
      _property = property;
    }

    public IEntityPropertyInfo getLinkProperty() {
      return _property;
    }
  }
}
