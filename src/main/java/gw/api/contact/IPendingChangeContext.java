/*
 * Gives the name of the entity type that a pending change concerns.
 */
package gw.api.contact;

public interface IPendingChangeContext  extends gw.lang.reflect.gs.IGosuClassObject{
  public abstract String getChangeEntityTypeName();
}
