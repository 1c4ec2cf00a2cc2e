// Stand-in for the host platform's type of this name (an extension interface the project names).
package gw.webservice.contactapi.ab900;

public interface IABClientAPIAddressBookUIDContainerFactory {
}
