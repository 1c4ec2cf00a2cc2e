/*
 * Factory interface whose single method returns an IAddressBookUIDContainer.
 */
package gw.api.contact;

public interface IAddressBookUIDContainerFactory extends gw.lang.reflect.gs.IGosuClassObject{
  public abstract IAddressBookUIDContainer newInstance();
}
