// Stand-in for the host platform's type of this name.
package gw.api.datamodel.upgrade;

/** A change an upgrade makes to the data: the trigger that makes it. */
public interface IDatamodelChange<T> {
  T getDatamodelChange();
}
