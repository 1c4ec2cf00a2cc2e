package gw.webservice.abcontactapihelpers;

import entity.KeyableBean;

import gw.lang.reflect.LazyTypeResolver;
import gw.webservice.contactapi.abcontactapihelpers.impl.Factory;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

/**
 * Fills a new bean from the XML: every nested instance becomes a new bean, since a new contact has
 * nothing to match it to.
 */
public class ABCreateBeanPopulator<E extends KeyableBean> extends ABPopulatorImpl<E> {
  public ABCreateBeanPopulator(LazyTypeResolver typeResolver, E bean, XmlBackedInstance xml, Factory factory) {
    super(typeResolver, bean, xml, factory);
  }

  @Override
  protected KeyableBean findExisting(Object[] candidates, XmlBackedInstance nested) {
    return null;
  }

  @Override
  protected ABPopulatorImpl<KeyableBean> nestedPopulator(KeyableBean bean, XmlBackedInstance xml) {
    return new ABCreateBeanPopulator<>(new LazyTypeResolver(bean::getIntrinsicType), bean, xml, _factory);
  }
}
