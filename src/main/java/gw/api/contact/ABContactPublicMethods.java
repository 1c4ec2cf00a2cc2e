/*
 * Interface with one method that reports whether the implementer can be edited while an update is
 * pending.
 */
package gw.api.contact;

public interface ABContactPublicMethods {
  public boolean isEditableWithPendingUpdate();

}
