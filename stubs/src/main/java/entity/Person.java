// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.contact.impl.PersonCoreExtMethodsImpl;
import gw.entity.IColumnPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;

public class Person extends Contact {
  public static final EntityTypeRef<Person> TYPE = new EntityTypeRef<>(Person.class, Contact.TYPE);
  public static final PropertyRef<IColumnPropertyInfo> FIRSTNAME_PROP = TYPE.varchar("FirstName", 30);
  public static final PropertyRef<IColumnPropertyInfo> LASTNAME_PROP = TYPE.varchar("LastName", 30);

  public Person(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new PersonCoreExtMethodsImpl(this);
  }

  public String getFirstName() {
    return (String) getFieldValue("FirstName");
  }

  public void setFirstName(String value) {
    setFieldValue("FirstName", value);
  }

  public String getLastName() {
    return (String) getFieldValue("LastName");
  }

  public void setLastName(String value) {
    setFieldValue("LastName", value);
  }
}
