package gw.api.data;

import entity.ABCompany;
import entity.ABContact;
import entity.ABPerson;
import entity.DataGenerator;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.ContactTagType;

/**
 * The sample data sets; ABGosuDataFactory calls the method that the GosuSampleDataMethod
 * parameter names.
 */
public class DataSets implements IGosuClassObject {

  /** A sample company and two of its people, made in the generator's bundle. */
  public void loadSampleData(DataGenerator generator) {
    ABCompany company = new ABCompany(generator.getBundle());
    company.setName("Sample Company");
    tag(company);
    for (String[] name : new String[][]{{"Ann", "Sample"}, {"Bob", "Example"}}) {
      ABPerson person = new ABPerson(generator.getBundle());
      person.setFirstName(name[0]);
      person.setLastName(name[1]);
      tag(person);
    }
  }

  private static void tag(ABContact contact) {
    contact.setTagTypes(new ContactTagType[]{ContactTagType.TC_CLIENT});
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
