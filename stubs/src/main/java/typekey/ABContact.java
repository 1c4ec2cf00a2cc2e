// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.entity.IEntityType;
import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;
import gw.lang.reflect.TypeSystem;

import java.util.List;

/** The subtype typelist of entity ABContact: one code per subtype, named as the entity. */
public class ABContact extends TypeKeyImpl {
  public static final TypeListImpl<ABContact> TYPE = new TypeListImpl<>(ABContact.class);
  public static final ABContact TC_ABCONTACT = new ABContact("ABContact", "ABContact");
  public static final ABContact TC_ABCOMPANY = new ABContact("ABCompany", "ABCompany");
  public static final ABContact TC_ABCOMPANYVENDOR = new ABContact("ABCompanyVendor", "ABCompanyVendor");
  public static final ABContact TC_ABLEGALVENUE = new ABContact("ABLegalVenue", "ABLegalVenue");
  public static final ABContact TC_ABPERSON = new ABContact("ABPerson", "ABPerson");
  public static final ABContact TC_ABPERSONVENDOR = new ABContact("ABPersonVendor", "ABPersonVendor");
  public static final ABContact TC_ABPLACE = new ABContact("ABPlace", "ABPlace");
  public static final ABContact TC_ABUSERCONTACT = new ABContact("ABUserContact", "ABUserContact");

  private ABContact(String code, String name) {
    super(TYPE, code, name);
  }

  public static ABContact get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ABContact> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }

  /** The entity type this code names. */
  public IEntityType getEntityType() {
    return (IEntityType) TypeSystem.getByFullName("entity." + getCode());
  }
}
