// Stand-in for the host platform's type of this name.
package gw.pl.persistence.core;

import gw.entity.IEntityType;

import java.util.concurrent.atomic.AtomicLong;

/** A row's identity: its root entity type and ID. A temporary key (negative value) is a new bean's. */
public final class Key implements Comparable<Key> {
  private static final AtomicLong TEMPORARY = new AtomicLong();

  private final IEntityType _rootType;
  private final long _value;

  public Key(IEntityType type, long value) {
    _rootType = type.getRootType();
    _value = value;
  }

  public static Key newTemporaryKey(IEntityType type) {
    return new Key(type, -TEMPORARY.incrementAndGet());
  }

  /** The entity type of the row: its root type, which holds every subtype. */
  public IEntityType getType() {
    return _rootType;
  }

  public IEntityType getRootType() {
    return _rootType;
  }

  public long getValue() {
    return _value;
  }

  public boolean isTemporary() {
    return _value < 0;
  }

  public boolean equals(Object o) {
    return o instanceof Key && ((Key) o)._value == _value && ((Key) o)._rootType.equals(_rootType);
  }

  public int hashCode() {
    return Long.hashCode(_value) * 31 + _rootType.hashCode();
  }

  public int compareTo(Key o) {
    return Long.compare(_value, o._value);
  }

  public String toString() {
    return String.valueOf(_value);
  }
}
