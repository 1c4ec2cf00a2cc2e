// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.archiving;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.dependency.ServerDependencies;

import entity.EventAware;
import entity.KeyableBean;
import entity.RootInfo;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityPropertyImpl;
import gw.internal.entity.EntityTypeImpl;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Describes a domain graph (a root entity and the beans below it) to the purge: purging a root
 * deletes, in the running transaction's bundle, the beans the application lists as non-graph
 * (in its order), then the root and everything below it: the rows whose link points at it
 * (its array children among them), retired ones included.
 * Purge events are raised on the root in that bundle, so its commit turns them into messages.
 */
public abstract class DomainGraphSupport<T extends KeyableBean> {
  public abstract ILinkPropertyInfo getLinkFromRootInfoToRoot();

  public abstract void updateRootInfoObjectOnArchive(T root);

  public abstract Query<? extends T> getQueryOnRootInfoForArchivingProcess();

  protected abstract boolean canPurgeWithoutInSyncReferenceTracking(RootInfo root);

  public abstract String getInformationalString(T root);

  public abstract IEntityType getRootInfoType();

  public abstract IEntityPropertyInfo getPublicIDOfRootProperty();

  public abstract IEntityType getRootType();

  protected abstract List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(T root);

  protected abstract Set<ILinkPropertyInfo> getKnownLinksFromOutsideOfDomainPointingToDomain();

  protected abstract void filterExceptionsToUnreachableTables(Set<String> tablesNotVisited);

  protected abstract boolean purgeRetiredOnly(IType actualType);

  public abstract void goToPage(T root);

  protected abstract boolean isDomainGraphValidationErrorFatalWhenArchiveNotEnabled();

  public abstract boolean excludeFromReferenceEntity(IEntityType entityType);

  /** Raises an event for the purge of the root, in the running transaction's bundle. */
  public void addAdditionalPurgedEvent(RootInfo root, String eventName) {
    ((EventAware) ServerDependencies.getTransactionManager().getSession().getBundle().add((KeyableBean) root)).addEvent(eventName);
  }

  @SuppressWarnings("unchecked")
  public void purgeDomainGraphInstance(RootInfo root) {
    EntityBundleImpl bundle = (EntityBundleImpl) ServerDependencies.getTransactionManager().getSession().getBundle();
    T rootBean = (T) bundle.add((KeyableBean) root);
    Set<Key> deleted = new HashSet<>();
    for (Pair<IEntityType, List<Key>> beans : getRootInfoIdsToPurge(rootBean)) {
      for (Key key : beans.getSecond()) {
        KeyableBean bean = (KeyableBean) bundle.loadBean(key);
        if (bean != null && deleted.add(key)) {
          bundle.purge(bean);
        }
      }
    }
    deleteGraph(rootBean, bundle, deleted);
  }

  private void deleteGraph(KeyableBean bean, EntityBundleImpl bundle, Set<Key> deleted) {
    if (!deleted.add(bean.getID())) {
      return;
    }
    for (IEntityType type : EntityTypeImpl.getAllEntityTypes()) {
      for (IEntityPropertyInfo property : type.getEntityPropertyList()) {
        EntityPropertyImpl impl = EntityPropertyImpl.of(property);
        if (impl.isLink() && impl.getOwnersType_Entity() == type && impl.getFeatureType_Entity().isAssignableFrom(bean.getIntrinsicType())) {
          for (KeyableBean child : bundle.findChildren(type, impl.getName(), bean, true)) {
            deleteGraph(child, bundle, deleted);
          }
        }
      }
    }
    bundle.purge(bean);
  }
}
