// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade;

import gw.api.datamodel.upgrade.IDatamodelChange;

/** A data change that leaves archived documents as they are. */
public class DatamodelChangeWithoutArchivedDocumentChange<T extends VersionTrigger> implements IDatamodelChange<T> {
  private final T _change;

  private DatamodelChangeWithoutArchivedDocumentChange(T change) {
    _change = change;
  }

  public static <T extends VersionTrigger> DatamodelChangeWithoutArchivedDocumentChange<T> make(T change) {
    return new DatamodelChangeWithoutArchivedDocumentChange<>(change);
  }

  public T getDatamodelChange() {
    return _change;
  }
}
