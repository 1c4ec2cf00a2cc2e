/*
 * Builds the populators that move data between ABContact beans and XML-backed instances, with one
 * factory method per contact web-service operation. Each operation has its own private lookup of
 * the entity.ABContact type. That lookup is wrapped in a LazyTypeResolver, so the type is resolved
 * only when the populator asks for it. The constructor hands an ABNameMapper to the base Factory.
 * The two getXmlPopulator overrides let base-class code get ABPopulatorImpl instances for any
 * KeyableBean type.
 */
package gw.webservice.abcontactapihelpers;

import entity.ABContact;
import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.contactapi.NameMapperBase;
import gw.webservice.contactapi.abcontactapihelpers.core.BeanPopulator;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;
import gw.webservice.contactapi.abcontactapihelpers.impl.Factory;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import manifold.internal.runtime.Bootstrap;

public class ABFactory extends Factory implements IGosuClassObject
{
  static {
    // Runs the runtime bootstrap once when the class is loaded, before the constructor or any
    // other use of the class.
    Bootstrap.init();
  }
  
  public ABFactory() {
    // Each factory gets its own new name mapper, which the base Factory keeps for the populators
    // that receive this factory.
    super(new ABNameMapper());
  }
  
  private IType createContactType() {
    // The lookup is by full name in the "_default_" module, and it runs only when the
    // LazyTypeResolver built from this method reference is resolved.
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public BeanPopulator<ABContact> createContact(ABContact contact, XmlBackedInstance xml) {
    return new ABCreateBeanPopulator<ABContact>(new LazyTypeResolver(this::createContactType), contact, xml, this);
  }
  
  private IType updateContactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public BeanPopulator<ABContact> updateContact(ABContact contact, XmlBackedInstance xml, boolean verifyOrigValues) {
    // Only the update populator receives the verifyOrigValues flag.
    return new ABUpdateBeanPopulator<ABContact>(new LazyTypeResolver(this::updateContactType), contact, xml, this, verifyOrigValues);
  }
  
  private IType findDuplicatesContactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public BeanPopulator<ABContact> findDuplicates(ABContact contact, XmlBackedInstance xml) {
    // Duplicate search and create validation both use the general ABPopulatorImpl, not the create
    // or update populators.
    return new ABPopulatorImpl<ABContact>(new LazyTypeResolver(this::findDuplicatesContactType), contact, xml, this);
  }
  
  private IType validateCreateContactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public BeanPopulator<ABContact> validateCreateContact(ABContact contact, XmlBackedInstance xml) {
    return new ABPopulatorImpl<ABContact>(new LazyTypeResolver(this::validateCreateContactType), contact, xml, this);
  }
  
  private IType retrieveContactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public XmlPopulator<ABContact> retrieveContact(ABContact contact) {
    // There is no XML argument here, so the populator starts from the bean alone. System data is
    // filled in before the populator is returned to the caller.
    ABPopulatorImpl<ABContact> xp = new ABPopulatorImpl<ABContact>(new LazyTypeResolver(this::retrieveContactType), contact, this);
    xp.populateXMLABContactSystemData();
    return xp;
  }
  
  private IType sendContactUpdateType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public XmlPopulator<ABContact> sendContactUpdate(ABContact contact) {
    ABPopulatorImpl<ABContact> xp = new ABPopulatorImpl<ABContact>(new LazyTypeResolver(this::sendContactUpdateType), contact, this);
    xp.populateXMLABContactSystemData();
    return xp;
  }
  
  @Override
  public <E extends KeyableBean> XmlPopulator<E> getXmlPopulator(LazyTypeResolver typeResolver, E bean, XmlBackedInstance xml) {
    // The base class supplies the type resolver, so this overload serves any KeyableBean and not
    // just ABContact.
    return new ABPopulatorImpl<E>(typeResolver, bean, xml, this);
  }
  
  @Override
  public <E extends KeyableBean> XmlPopulator<E> getXmlPopulator(LazyTypeResolver typeResolver, E bean) {
    return new ABPopulatorImpl<E>(typeResolver, bean, this);
  }
  
  private IType beanPopulatorContactType() {
    return TypeSystem.getByFullName("entity.ABContact", "_default_");
  }
  
  public BeanPopulator<ABContact> getBeanPopulator(ABContact contact, XmlBackedInstance xml) {
    return new ABPopulatorImpl<ABContact>(new LazyTypeResolver(this::beanPopulatorContactType), contact, xml, this);
  }
  
  public IType getIntrinsicType() {
    // Gives the runtime type of this object through the Gosu runtime, as IGosuClassObject
    // requires.
    return GosuRuntimeMethods.getType(this);
  }
  
  /**
   * Adds nothing to NameMapperBase except the bootstrap and the intrinsic type.
   */
  public static class ABNameMapper extends NameMapperBase implements IGosuClassObject
  {
    static {
      Bootstrap.init();
    }
    
    public ABNameMapper() {
    }
    
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
    
  }
  
}
