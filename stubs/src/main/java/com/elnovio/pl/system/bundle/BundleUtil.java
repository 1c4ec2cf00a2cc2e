// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.bundle;

import entity.KeyableBean;

import gw.entity.IEntityPropertyInfo;
import gw.internal.entity.EntityPropertyImpl;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.IdentityHashMap;
import java.util.Map;

public class BundleUtil {
  /**
   * Copies the bean and the beans it owns into the bundle as new beans with the same field values:
   * its array children, recursively, and the beans its links point at, except other beans of its
   * own root type and the audit users, which the copies keep pointing at.
   */
  public static Bean createNewBeanGraph(Bean bean, Bundle bundle) {
    return copy((KeyableBean) bean, bundle, new IdentityHashMap<>(), bean.getIntrinsicType().getRootType());
  }

  private static KeyableBean copy(KeyableBean bean, Bundle bundle, Map<KeyableBean, KeyableBean> copies, Object rootType) {
    KeyableBean copy = copies.get(bean);
    if (copy != null) {
      return copy;
    }
    copy = (KeyableBean) bundle.newBeanInstance(bean.getIntrinsicType());
    copies.put(bean, copy);
    for (IEntityPropertyInfo property : bean.getIntrinsicType().getEntityPropertyList()) {
      EntityPropertyImpl p = EntityPropertyImpl.of(property);
      String name = p.getName();
      if (name.equals("ID") || p.isArray()) {
        continue;
      }
      Object value = bean.getFieldValues().get(name);
      if (p.isLink() && value != null) {
        KeyableBean target = bean.getLinkValue(name);
        boolean owned = target != null && !name.equals("CreateUser") && !name.equals("UpdateUser")
            && (target == bean || !target.getIntrinsicType().getRootType().equals(rootType));
        copy.setLinkValue(name, owned ? copy(target, bundle, copies, rootType) : target);
      } else if (!(value instanceof Key)) {
        copy.getFieldValues().put(name, value);
      }
    }
    for (IEntityPropertyInfo property : bean.getIntrinsicType().getEntityPropertyList()) {
      EntityPropertyImpl p = EntityPropertyImpl.of(property);
      if (p.isArray()) {
        for (Object child : (Object[]) bean.getArrayValue(p)) {
          KeyableBean childCopy = copy((KeyableBean) child, bundle, copies, rootType);
          childCopy.setLinkValue(p.getArrayForeignKey().getName(), copy);
        }
      }
    }
    return copy;
  }
}
