// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.OrderByColumn;
import com.elnovio.pl.system.database.impl.QueryResultImpl;
import com.elnovio.pl.system.database.impl.ResultSetChunkingProcessor;

import entity.Address;
import entity.KeyableBean;
import entity.ProximitySearchParameters;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.internal.entity.EntityPropertyImpl;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Static conversions from public platform objects to their internal views. */
public class InternalMethods {
  private InternalMethods() {
  }

  public static BundleInternal asBundleInternal(Bundle bundle) {
    EntityBundleImpl impl = (EntityBundleImpl) bundle;
    return new BundleInternal() {
      public Collection<KeyableBean> getBeansInBundle() {
        List<KeyableBean> beans = new ArrayList<>();
        for (Bean bean : impl.getBeans()) {
          beans.add((KeyableBean) bean);
        }
        return beans;
      }

      public boolean isForInsert(Key key) {
        Bean bean = find(key);
        return bean != null && bean.isNew() && !impl.isForDelete(bean);
      }

      public boolean isForDelete(Key key) {
        return impl.isForDelete(key);
      }

      public void evict(Key key) {
        Bean bean = find(key);
        if (bean != null) {
          impl.evict(bean);
        }
      }

      private Bean find(Key key) {
        for (Bean bean : impl.getBeans()) {
          if (bean.getID().equals(key)) {
            return bean;
          }
        }
        return null;
      }
    };
  }

  public static KeyableBeanInternal asBeanInternal(Bean bean) {
    return asKeyableBeanInternal(bean);
  }

  public static KeyableBeanInternal asKeyableBeanInternal(Bean bean) {
    KeyableBean b = (KeyableBean) bean;
    return new KeyableBeanInternal() {
      public boolean canPersistToDatabase() {
        return b.isPersisting();
      }

      public void markAsNotPersisting() {
        b.markAsNotPersisting();
      }

      public Collection<String> getChangedFieldsForRow() {
        List<String> names = new ArrayList<>();
        for (IEntityPropertyInfo property : b.getChangedProperties()) {
          names.add(property.getName());
        }
        return names;
      }
    };
  }

  public static IColumnPropInfoInternal asIColumnPropInfoInternal(IColumnPropertyInfo column) {
    EntityPropertyImpl p = EntityPropertyImpl.of(column);
    return new IColumnPropInfoInternal() {
      public Object getDefaultValue() {
        return p.getDefaultValue();
      }

      public IColumnPropertyInfo getLinguisticDenormColumn() {
        return (IColumnPropertyInfo) p.getOwnersType_Entity().getEntityProperty(p.getName() + "Denorm");
      }

      public boolean isSupportsLinguisticSearch() {
        return getLinguisticDenormColumn() != null;
      }
    };
  }

  /** The property itself: every entity property implements the internal view. */
  public static IEntityPropInfoInternal asIEntityPropInfoInternal(IPropertyInfo property) {
    return (IEntityPropInfoInternal) property;
  }

  public static IQueryablePropertyInfoInternal asIQueryablePropertyInfoInternal(IPropertyInfo property) {
    EntityPropertyImpl p = EntityPropertyImpl.of(property);
    return new IQueryablePropertyInfoInternal() {
      public boolean isColumn() {
        return p.isColumn();
      }

      public boolean isLink() {
        return p.isLink();
      }

      public boolean isTypekey() {
        return p.isTypekey();
      }
    };
  }

  /** The Address's Impl, which serves the internal view. */
  public static AddressInternal asAddressInternal(Address address) {
    return (AddressInternal) address.impl();
  }

  public static ProximitySearchParametersInternal asProximitySearchParametersInternal(ProximitySearchParameters parameters) {
    return parameters;
  }

  public static ContactInternal asContactInternal(entity.Contact contact) {
    return contact;
  }

  public static GroupUserInternal asGroupUserInternal(Object groupUser) {
    return (GroupUserInternal) groupUser;
  }

  public static EventAwareInternal asEventAwareInternal(Object bean) {
    return (EventAwareInternal) bean;
  }

  public static com.elnovio._generated.entity.DocumentSearchCriteriaInternal asDocumentSearchCriteriaInternal(Object criteria) {
    return (com.elnovio._generated.entity.DocumentSearchCriteriaInternal) criteria;
  }

  public static UserInternal asUserInternal(Object user) {
    return (UserInternal) user;
  }

  /** The document's generated internal interface, which the Document entity implements. */
  public static com.elnovio._generated.entity.DocumentInternal asDocumentInternal(Object document) {
    return (com.elnovio._generated.entity.DocumentInternal) document;
  }

  /** The ordering and chunking of a query engine result. */
  public static IQueryResultInternal asIQueryResultInternal(Object result) {
    QueryResultImpl<?> r = (QueryResultImpl<?>) result;
    return new IQueryResultInternal() {
      public void orderBy(List<OrderByColumn> columns) {
        r.orderBy(columns);
      }

      public void setChunkingProcessor(ResultSetChunkingProcessor processor) {
        r.setChunkingProcessor(processor);
      }
    };
  }
}
