// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.bundle;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.entity.ResyncEvent;
import com.elnovio.pl.system.exception.ConcurrentDataChangeException;
import com.elnovio.pl.system.integration.messaging.events.EventDescriptor;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EventAware;
import entity.KeyableBean;
import gw.api.util.TransactionIdUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;

import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.internal.entity.EntityPropertyImpl;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.transaction.BundleTransactionCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A bundle over the in-memory database: one bean instance per row, new beans with temporary
 * keys, and a commit that runs the callbacks, gives new beans their IDs and writes the rows.
 */
public class EntityBundleImpl implements Bundle {
  private static final ThreadLocal<LoadedRow> LOADING = new ThreadLocal<>();
  private static final ThreadLocal<Bundle> CURRENT = new ThreadLocal<>();

  private final boolean _readOnly;
  private final Map<Key, KeyableBean> _beans = new LinkedHashMap<>();
  private static final ThreadLocal<int[]> COMMIT_DEPTH = ThreadLocal.withInitial(() -> new int[1]);
  private final Set<KeyableBean> _removed = new HashSet<>();
  private final Set<KeyableBean> _purged = new HashSet<>();
  private final List<BundleTransactionCallback> _callbacks = new ArrayList<>();
  private final CommitOptions _commitOptions = new CommitOptions();

  public EntityBundleImpl() {
    this(false);
  }

  protected EntityBundleImpl(boolean readOnly) {
    _readOnly = readOnly;
  }

  /** The read-only bundle that serves query results. */
  public static EntityBundleImpl getSharedInstance() {
    return ReadOnlyBundle.getSharedInstance();
  }

  /** The bundle of the running transaction; a new one when none is running. */
  public static Bundle getCurrent() {
    Bundle bundle = CURRENT.get();
    return bundle != null ? bundle : new EntityBundleImpl();
  }

  /** The bundle of the running transaction, or null. */
  public static Bundle getCurrentIfAny() {
    return CURRENT.get();
  }

  public static void setCurrent(Bundle bundle) {
    if (bundle == null) {
      CURRENT.remove();
    } else {
      CURRENT.set(bundle);
    }
  }

  /** A row being loaded into a bundle; the bean constructor takes it instead of making a new bean. */
  public static final class LoadedRow {
    public final EntityBundleImpl bundle;
    public final Key key;
    public final Map<String, Object> row;

    LoadedRow(EntityBundleImpl bundle, Key key, Map<String, Object> row) {
      this.bundle = bundle;
      this.key = key;
      this.row = row;
    }
  }

  public static LoadedRow takeLoadedRow() {
    LoadedRow loaded = LOADING.get();
    LOADING.remove();
    return loaded;
  }

  public boolean isReadOnly() {
    return _readOnly;
  }

  public void checkWritable() {
    if (_readOnly) {
      throw new IllegalStateException("This bundle is read-only; add the bean to a writable bundle first");
    }
  }

  public void insert(KeyableBean bean) {
    checkWritable();
    _beans.put(bean.getID(), bean);
  }

  @SuppressWarnings("unchecked")
  public <T extends Bean> T add(T bean) {
    if (bean == null || bean.getBundle() == this) {
      return bean;
    }
    if (bean.getID().isTemporary()) {
      throw new IllegalArgumentException("A new bean cannot be added to another bundle: " + bean);
    }
    T added = (T) loadBean(bean.getID());
    if (added == null) {
      throw new IllegalArgumentException("The bean no longer exists: " + bean);
    }
    return added;
  }

  @SuppressWarnings("unchecked")
  public synchronized <T extends Bean> T loadBean(Key key) {
    KeyableBean bean = _beans.get(key);
    if (bean != null || key == null || key.isTemporary()) {
      return (T) bean;
    }
    Map<String, Object> row = Database.get().read(key);
    if (row == null) {
      return null;
    }
    return (T) load(key, row);
  }

  /** This bundle's instance of a committed row already read from the database. */
  public synchronized KeyableBean load(Key key, Map<String, Object> row) {
    KeyableBean bean = _beans.get(key);
    if (bean != null) {
      return bean;
    }
    IEntityType type = (IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity." + row.get(Database.SUBTYPE));
    LOADING.set(new LoadedRow(this, key, row));
    try {
      bean = (KeyableBean) type.getBackingClass().getConstructor(Bundle.class).newInstance(this);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot load " + type.getName(), e);
    } finally {
      LOADING.remove();
    }
    _beans.put(key, bean);
    return bean;
  }

  public Bean newBeanInstance(IEntityType type) {
    checkWritable();
    try {
      return (Bean) type.getBackingClass().getConstructor(Bundle.class).newInstance(this);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + type.getName(), e);
    }
  }

  public void delete(Bean bean) {
    checkWritable();
    KeyableBean b = (KeyableBean) add(bean);
    _removed.add(b);
  }

  /** Deletes the bean's row on commit even where removing would retire it. */
  public void purge(Bean bean) {
    delete(bean);
    _purged.add((KeyableBean) add(bean));
  }

  public boolean isForDelete(Bean bean) {
    return _removed.contains(bean);
  }

  public boolean isForDelete(Key key) {
    KeyableBean bean = _beans.get(key);
    return bean != null && _removed.contains(bean);
  }

  public Collection<Bean> getBeans() {
    return new ArrayList<>(_beans.values());
  }

  /** Drops the bean from this bundle without saving it. */
  public void evict(Bean bean) {
    _beans.remove(bean.getID());
    _removed.remove(bean);
  }

  public void addBundleTransactionCallback(BundleTransactionCallback callback) {
    _callbacks.add(callback);
  }

  /**
   * The children of the given type whose link points at the parent: the bundle's own beans and
   * the committed rows, each once, leaving out removed and retired ones and those whose rows
   * another bundle has deleted since; saved ones first.
   */
  public List<KeyableBean> findChildren(IEntityType childType, String linkName, KeyableBean parent) {
    return findChildren(childType, linkName, parent, false);
  }

  /** The children as above; with retired ones too when asked. */
  public synchronized List<KeyableBean> findChildren(IEntityType childType, String linkName, KeyableBean parent, boolean withRetired) {
    Key parentKey = parent.getID();
    if (!parentKey.isTemporary()) {
      for (Map<String, Object> row : Database.get().rows(childType.getRootType())) {
        if (parentKey.equals(row.get(linkName))) {
          KeyableBean child = load((Key) row.get("ID"), row);
          // A read-only bundle follows the committed rows: a stale instance is loaded afresh.
          if (isReadOnly() && !child.getFieldValues().equals(row)) {
            evict(child);
            load((Key) row.get("ID"), row);
          }
        }
      }
    }
    List<KeyableBean> children = new ArrayList<>();
    for (KeyableBean bean : _beans.values()) {
      if (childType.isAssignableFrom(bean.getIntrinsicType()) && parentKey.equals(bean.getFieldValues().get(linkName))
          && !_removed.contains(bean) && (withRetired || !bean.isRetired()) && (bean.isNew() || Database.get().read(bean.getID()) != null)) {
        children.add(bean);
      }
    }
    // Saved children first, in the database's order, then those new in this bundle.
    children.sort(Comparator.comparing((KeyableBean child) -> child.isNew()).thenComparingLong(child -> child.isNew() ? 0 : child.getID().getValue()));
    return children;
  }

  /**
   * Runs the insert, update and remove callbacks until no bean needs one, then the transaction
   * callbacks; gives new beans their IDs and public IDs; writes the rows, one commit at a time. The
   * read locks taken meanwhile go when the outermost commit on the thread ends.
   */
  public void commit() {
    int[] depth = COMMIT_DEPTH.get();
    depth[0]++;
    try {
      synchronized (Database.get()) {
        commitBundle();
      }
    } finally {
      if (--depth[0] == 0) {
        ServerDependencies.getLockManagerFactory().getLockManager().releaseReadLocks();
      }
    }
  }

  private void commitBundle() {
    checkWritable();
    Set<KeyableBean> inserted = new HashSet<>();
    Set<KeyableBean> updated = new HashSet<>();
    Set<KeyableBean> removed = new HashSet<>();
    boolean more = true;
    while (more) {
      more = false;
      for (KeyableBean bean : new ArrayList<>(_beans.values())) {
        if (!bean.isPersisting()) {
          continue;
        }
        Object impl = bean.impl();
        if (_removed.contains(bean)) {
          if (removed.add(bean)) {
            more = true;
            if (impl instanceof RemoveCallback && !bean.isNew()) {
              ((RemoveCallback) impl).beforeRemove();
            }
            deleteOwnedChildren(bean);
          }
        } else if (bean.isNew()) {
          if (inserted.add(bean)) {
            more = true;
            if (impl instanceof InsertCallback) {
              ((InsertCallback) impl).beforeInsert();
            }
          }
        } else if ((bean.isChanged() || !bean.isRetired() && arraysChanged(bean)) && updated.add(bean)) {
          // (A retired bean whose child rows change, as when a relationship to it is dropped, is not edited.)
          more = true;
          if (impl instanceof UpdateCallback && !_commitOptions.isIgnorePreUpdateRules()) {
            ((UpdateCallback) impl).beforeUpdate();
          }
        }
      }
    }
    for (BundleTransactionCallback callback : new ArrayList<>(_callbacks)) {
      callback.beforeCommit(this);
    }
    checkConcurrentChanges();
    // A commit that writes nothing uses up no transaction ID.
    if (!inserted.isEmpty() || !updated.isEmpty() || !removed.isEmpty()) {
      TransactionIdUtil.executeTransactionId();
    }
    assignIds();
    for (BundleTransactionCallback callback : new ArrayList<>(_callbacks)) {
      callback.afterSetIds(this);
    }
    // The lower-cased search columns are filled first, so messages carry them as they are saved.
    for (KeyableBean bean : new ArrayList<>(_beans.values())) {
      if (bean.isPersisting() && !_removed.contains(bean) && (bean.isNew() || bean.isChanged())) {
        fillLinguisticDenormColumns(bean);
      }
    }
    generateMessages(inserted, updated, removed);
    // A new bean kept out of the database (a link a plugin holds) is still told of the write.
    List<KeyableBean> notPersisting = new ArrayList<>();
    for (KeyableBean bean : _beans.values()) {
      if (!bean.isPersisting() && bean.isNew() && !_removed.contains(bean)) {
        notPersisting.add(bean);
      }
    }
    List<KeyableBean> written = writeRows();
    written.addAll(notPersisting);
    for (KeyableBean bean : written) {
      if (bean.impl() instanceof CommitCallback) {
        ((CommitCallback) bean.impl()).afterDatabaseWrite();
      }
    }
    for (BundleTransactionCallback callback : new ArrayList<>(_callbacks)) {
      callback.afterCommit(this);
    }
    _callbacks.clear();
  }

  /** Removes the children of the removed bean's owned arrays (a purge deletes its graph itself). */
  private void deleteOwnedChildren(KeyableBean bean) {
    if (_purged.contains(bean)) {
      return;
    }
    for (IEntityPropertyInfo property : bean.getIntrinsicType().getEntityPropertyList()) {
      EntityPropertyImpl impl = EntityPropertyImpl.of(property);
      if (impl.isArray() && impl.isOwned()) {
        for (KeyableBean child : findChildren(impl.getArrayEntityType(), impl.getArrayForeignKey().getName(), bean)) {
          delete(child);
        }
      }
    }
  }

  /** Whether children were added to, removed from or changed in any array of the bean. */
  private static boolean arraysChanged(KeyableBean bean) {
    for (IEntityPropertyInfo property : bean.getIntrinsicType().getEntityPropertyList()) {
      if (EntityPropertyImpl.of(property).isArray()
          && (bean.isArrayElementAddedOrRemoved((IArrayPropertyInfo) property) || bean.isArrayElementChanged((IArrayPropertyInfo) property))) {
        return true;
      }
    }
    return false;
  }

  /** Refuses the commit when a row it would write was changed or deleted by another commit since this bundle read it. */
  private void checkConcurrentChanges() {
    for (KeyableBean bean : _beans.values()) {
      if (bean.isPersisting() && !bean.isNew() && (_removed.contains(bean) || bean.isChanged())) {
        Map<String, Object> row = Database.get().read(bean.getID());
        if (row == null || !Objects.equals(row.get("BeanVersion"), bean.getOriginalValue("BeanVersion"))) {
          throw new ConcurrentDataChangeException(bean + " was changed by another commit since it was read");
        }
      }
    }
  }

  public CommitOptions getCommitOptions() {
    return _commitOptions;
  }

  /**
   * Before the rows are written, turns the events of the beans into messages through the
   * application's event-fired rule: the events raised on each bean, and the root entity's Added /
   * Changed / Removed of each new, changed or removed one (Changed only for a change to its own fields;
   * none for a purged one, whose row no message may point to).
   */
  private void generateMessages(Set<KeyableBean> inserted, Set<KeyableBean> updated, Set<KeyableBean> removed) {
    List<EventDescriptor> events = new ArrayList<>();
    for (KeyableBean bean : new ArrayList<>(_beans.values())) {
      // A bean made and removed in this bundle never existed: it raises nothing.
      if (bean instanceof EventAware && bean.isPersisting() && !(bean.isNew() && removed.contains(bean))) {
        String change = _purged.contains(bean) ? null : removed.contains(bean) ? "Removed"
            : inserted.contains(bean) ? "Added" : updated.contains(bean) && bean.isChanged() ? "Changed" : null;
        if (change != null && !_commitOptions.isIgnoreBeanChangeEvents()) {
          events.add(new EventDescriptor(bean.getIntrinsicType().getRootType().getRelativeName() + change, bean));
        }
        for (Object event : ((EventAware) bean).getAddedEvents()) {
          events.add(event instanceof ResyncEvent ? new EventDescriptor(((ResyncEvent) event).getName(), bean, ((ResyncEvent) event).getDestinationID())
              : new EventDescriptor((String) event, bean));
        }
        ((EventAware) bean).getAddedEvents().clear();
      }
    }
    if (!events.isEmpty() && !_commitOptions.isIgnoreMessageGeneration() && PLDependencies.getEventFiredRule() != null) {
      PLDependencies.getMessageGenerator().generateMessages(events, PLDependencies.getEventFiredRule());
    }
  }

  private void assignIds() {
    Map<Key, Key> newKeys = new HashMap<>();
    Date now = new Date();
    for (KeyableBean bean : new ArrayList<>(_beans.values())) {
      if (!bean.isPersisting() || _removed.contains(bean)) {
        continue;
      }
      if (bean.isNew()) {
        Key key = new Key(bean.getIntrinsicType(), Database.get().nextId(bean.getIntrinsicType()));
        newKeys.put(bean.getID(), key);
        bean.assignKey(key);
        bean.getFieldValues().put("CreateTime", now);
        bean.getFieldValues().put("BeanVersion", 0);
      } else if (bean.isChanged()) {
        raiseVersion(bean);
      } else {
        continue;
      }
      bean.getFieldValues().put("UpdateTime", now);
    }
    if (newKeys.isEmpty()) {
      return;
    }
    Map<Key, KeyableBean> rekeyed = new LinkedHashMap<>();
    for (KeyableBean bean : _beans.values()) {
      for (Map.Entry<String, Object> e : bean.getFieldValues().entrySet()) {
        Key replacement = newKeys.get(e.getValue());
        if (replacement != null && e.getValue() instanceof Key) {
          e.setValue(replacement);
        }
      }
      rekeyed.put(bean.getID(), bean);
    }
    _beans.clear();
    _beans.putAll(rekeyed);
    for (KeyableBean bean : _beans.values()) {
      if (newKeys.containsValue(bean.getID()) && bean.getPublicID() == null) {
        bean.setPublicID(bean.getIntrinsicType().getRootType().getRelativeName().toLowerCase() + ":" + bean.getID().getValue());
      }
    }
  }

  /** A changed or retired row's version goes up by one, so bundles that read it before see it changed. */
  private static void raiseVersion(KeyableBean bean) {
    Integer version = (Integer) bean.getFieldValues().get("BeanVersion");
    bean.getFieldValues().put("BeanVersion", version == null ? 1 : version + 1);
  }

  /** Writes the rows of the new, changed and removed beans; returns those beans. */
  private List<KeyableBean> writeRows() {
    Database db = Database.get();
    List<KeyableBean> written = new ArrayList<>();
    for (KeyableBean bean : new ArrayList<>(_beans.values())) {
      if (!bean.isPersisting()) {
        continue;
      }
      if (_removed.contains(bean)) {
        _beans.remove(bean.getID());
        if (bean.getID().isTemporary()) {
          continue;
        }
        written.add(bean);
        if (bean.getIntrinsicType().isRetireable() && !_purged.contains(bean)) {
          bean.getFieldValues().put("Retired", bean.getID().getValue());
          raiseVersion(bean);
          db.write(bean.getID(), row(bean));
          bean.markCommitted();
        } else {
          db.delete(bean.getID());
          bean.detach();
        }
      } else if (bean.isNew() || bean.isChanged()) {
        written.add(bean);
        db.write(bean.getID(), row(bean));
        bean.markCommitted();
      }
    }
    _removed.clear();
    _purged.clear();
    return written;
  }

  /** A column searched linguistically keeps its value lower-cased in its Denorm column. */
  private static void fillLinguisticDenormColumns(KeyableBean bean) {
    for (IEntityPropertyInfo property : bean.getIntrinsicType().getEntityPropertyList()) {
      if (property instanceof IColumnPropertyInfo) {
        IColumnPropertyInfo denorm = InternalMethods.asIColumnPropInfoInternal((IColumnPropertyInfo) property).getLinguisticDenormColumn();
        Object value = bean.getFieldValue(property.getName());
        if (denorm != null) {
          bean.getFieldValues().put(denorm.getName(), value instanceof String ? ((String) value).toLowerCase() : value);
        }
      }
    }
  }

  private static Map<String, Object> row(KeyableBean bean) {
    Map<String, Object> row = new HashMap<>(bean.getFieldValues());
    row.put(Database.SUBTYPE, bean.getIntrinsicType().getRelativeName());
    return row;
  }

  public boolean equals(Object o) {
    return this == o;
  }

  public int hashCode() {
    return System.identityHashCode(this);
  }

}
