package gw.webservice.abcontactapihelpers;

import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.api.webservice.exception.EntityStateException;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.LazyTypeResolver;
import gw.webservice.contactapi.abcontactapihelpers.impl.Factory;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Field;

import java.util.Objects;

/**
 * Applies changes to an existing bean. When asked to verify original values, a field whose
 * OrigValue differs from the bean's current value means someone changed it since the sender read
 * it, and the update is refused.
 */
public class ABUpdateBeanPopulator<E extends KeyableBean> extends ABPopulatorImpl<E> {
  private final boolean _verifyOrigValues;

  public ABUpdateBeanPopulator(LazyTypeResolver typeResolver, E bean, XmlBackedInstance xml, Factory factory, boolean verifyOrigValues) {
    super(typeResolver, bean, xml, factory);
    _verifyOrigValues = verifyOrigValues;
  }

  @Override
  protected void setField(IEntityPropertyInfo property, XmlBackedInstance_Field field) {
    if (_verifyOrigValues && field.getOrigValue() != null
        && !Objects.equals(fromText(property, field.getOrigValue()), _bean.getFieldValue(property))) {
      throw new EntityStateException(DisplayKey.get("Webservice.ABContactAPI.Field.ChangedSinceRead", property.getName()));
    }
    super.setField(property, field);
  }

  @Override
  protected ABPopulatorImpl<KeyableBean> nestedPopulator(KeyableBean bean, XmlBackedInstance xml) {
    return new ABUpdateBeanPopulator<>(new LazyTypeResolver(bean::getIntrinsicType), bean, xml, _factory, _verifyOrigValues);
  }
}
