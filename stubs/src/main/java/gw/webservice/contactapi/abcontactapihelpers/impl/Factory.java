// Stand-in for the host platform's type of this name: hands out the populators of the contact-integration XML.
package gw.webservice.contactapi.abcontactapihelpers.impl;

import entity.KeyableBean;

import gw.lang.reflect.LazyTypeResolver;
import gw.webservice.contactapi.NameMapperBase;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

public abstract class Factory {
  private final NameMapperBase _nameMapper;

  protected Factory(NameMapperBase nameMapper) {
    _nameMapper = nameMapper;
  }

  public NameMapperBase getNameMapper() {
    return _nameMapper;
  }

  /** A populator writing the bean into the given XML. */
  public abstract <E extends KeyableBean> XmlPopulator<E> getXmlPopulator(LazyTypeResolver typeResolver, E bean, XmlBackedInstance xml);

  /** A populator writing the bean into new XML. */
  public abstract <E extends KeyableBean> XmlPopulator<E> getXmlPopulator(LazyTypeResolver typeResolver, E bean);
}
