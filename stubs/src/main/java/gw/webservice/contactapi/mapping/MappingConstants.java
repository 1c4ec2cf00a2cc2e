// Stand-in for the host platform's type of this name: the names and actions of the contact-integration XML.
package gw.webservice.contactapi.mapping;

public class MappingConstants {
  public static final String LINK_ID = "LinkID";
  public static final String EXTERNAL_PUBLIC_ID = "External_PublicID";
  /** Actions of a nested instance: a new entity, or the removal of an existing one (else a change to it). */
  public static final String ADD = "ADD";
  public static final String DELETE = "DELETE";
}
