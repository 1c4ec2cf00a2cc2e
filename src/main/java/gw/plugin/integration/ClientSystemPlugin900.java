/*
 * Builds the outgoing contact XML for abstract client-system plugins that use the ab900 contact
 * mapper. An ABFactory creates an XmlPopulator for the contact, the mapper from the ab900
 * extension factory fills it, and the populator's backing XML instance is returned.
 */
package gw.plugin.integration;

import entity.ABContact;

import gw.api.extension.ABExtensionInterfacesEnhancement;
import gw.contactmapper.ab900.ContactIntegrationMapper;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.abcontactapihelpers.ABFactory;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import manifold.internal.runtime.Bootstrap;

public abstract class ClientSystemPlugin900 extends AbstractClientSystemPlugin implements IGosuClassObject {

  static {
    Bootstrap.init();
  }

  @Override
  protected XmlBackedInstance populateXMLFromABContact(ABContact ab) {
    XmlPopulator xmlPop = new ABFactory().sendContactUpdate(ab);
    ContactIntegrationMapper mapper = ABExtensionInterfacesEnhancement.getIContactIntegrationMapperFactoryExtensions_ab900()
                                           .get();
    mapper.populateXMLFromABContact(xmlPop);
    // Returns null when no populator was produced; otherwise returns the XmlBackedInstance the
    // mapper has just filled.
    return (xmlPop == null ? null : xmlPop.getXmlBackedInstance());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
