/*
 * Copies a bean to XML and XML to a bean field by field, recursing into linked beans. Writing goes
 * through populateXmlFields, populateXmlFk and populateXmlArray; nestedXml reuses only fields and
 * links for nested beans, so nested instances carry no arrays. Reading starts from
 * populateBeanFields, populateBeanFk and populateBeanArray, and each nested instance goes to
 * populateNested, which fills fields, then links, then arrays on a populator of the same kind. The
 * hooks for subclasses are setField, findExisting and nestedPopulator.
 */
package gw.webservice.abcontactapihelpers;

import entity.ABLinkable;
import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.api.webservice.exception.BadIdentifierException;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.lang.reflect.LazyTypeResolver;
import gw.webservice.contactapi.GWXmlBackedInstanceCoreEnhancement;
import gw.webservice.contactapi.abcontactapihelpers.core.BeanPopulator;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;
import gw.webservice.contactapi.abcontactapihelpers.impl.Factory;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Array;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Field;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Fk;
import gw.webservice.contactapi.mapping.MappingConstants;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Moves a bean to and from the contact-integration XML field by field. The fields are the bean's
 * columns and typekeys (the base entity's and LinkID left out); foreign keys and arrays hold nested
 * instances. On the bean side a nested instance is matched to an existing bean by its action and
 * LinkID (ADD: a new bean; CHANGE or DELETE: the bean with that LinkID).
 */
public class ABPopulatorImpl<E extends KeyableBean> implements BeanPopulator<E>, XmlPopulator<E> {
  protected final E _bean;
  protected final XmlBackedInstance _xml;
  protected final Factory _factory;

  /** The type resolver names the mapped type; properties are those of the bean's own (sub)type. */
  public ABPopulatorImpl(LazyTypeResolver typeResolver, E bean, XmlBackedInstance xml, Factory factory) {
    _bean = bean;
    _xml = xml;
    _factory = factory;
  }

  public ABPopulatorImpl(LazyTypeResolver typeResolver, E bean, Factory factory) {
    this(typeResolver, bean, new XmlBackedInstance(), factory);
    _xml.setEntityType(factory.getNameMapper().getXmlEntityType(bean.getIntrinsicType()));
  }

  public E getBean() {
    return _bean;
  }

  public XmlBackedInstance getXmlBackedInstance() {
    return _xml;
  }

  /** Writes the bean's LinkID and the sender's External_PublicID. */
  public void populateXMLABContactSystemData() {
    writeSystemData(_bean, _xml);
  }

  private static void writeSystemData(KeyableBean bean, XmlBackedInstance xml) {
    if (bean instanceof ABLinkable) {
      GWXmlBackedInstanceCoreEnhancement.updateFieldValue(xml, MappingConstants.LINK_ID, ((ABLinkable) bean).getLinkID());
      GWXmlBackedInstanceCoreEnhancement.updateFieldValue(xml, MappingConstants.EXTERNAL_PUBLIC_ID, ((ABLinkable) bean).getExternal_PublicID());
    }
  }

  /**
   * Null values are skipped, so the XML has no element for them; a typekey is written as its code,
   * a Date as the ISO-8601 UTC text of Instant.toString, and anything else through toString, e.g.
   * a BigDecimal 12.50 as 12.50; fromText reads each of these forms back.
   */
  public void populateXmlFields() {
    for (IEntityPropertyInfo property : _bean.getIntrinsicType().getEntityPropertyList()) {
      Object value = _bean.getFieldValue(property);
      if (value != null && isMappedField(property)) {
        GWXmlBackedInstanceCoreEnhancement.updateFieldValue(_xml, property.getName(), value instanceof TypeKey ? ((TypeKey) value).getCode()
            : value instanceof Date ? ((Date) value).toInstant().toString() : value.toString());
      }
    }
  }

  /**
   * A null link adds no fk element at all; a set link becomes one fk element holding the linked
   * bean with its own fields and links.
   */
  public void populateXmlFk(String name) {
    KeyableBean linked = (KeyableBean) _bean.getFieldValue(_bean.getIntrinsicType().getEntityProperty(name));
    if (linked != null) {
      XmlBackedInstance_Fk fk = new XmlBackedInstance_Fk();
      fk.setName(name);
      fk.setXmlBackedInstance(nestedXml(linked, null));
      _xml.getFk().add(fk);
    }
  }

  public void populateXmlArray(String name) {
    IArrayPropertyInfo array = (IArrayPropertyInfo) _bean.getIntrinsicType().getEntityProperty(name);
    XmlBackedInstance_Array xmlArray = new XmlBackedInstance_Array();
    xmlArray.setName(name);
    // Each element is written with the array's foreign key as the back link, so it does not repeat
    // its owner inside itself.
    for (Object element : (Object[]) _bean.getFieldValue(array)) {
      xmlArray.getXmlBackedInstance().add(nestedXml((KeyableBean) element, array.getArrayForeignKey()));
    }
    _xml.getArray().add(xmlArray);
  }

  /** A nested bean as XML: its system data, fields and links, but the link back to its owner. */
  private XmlBackedInstance nestedXml(KeyableBean bean, ILinkPropertyInfo backLink) {
    XmlPopulator<KeyableBean> populator = _factory.getXmlPopulator(new LazyTypeResolver(bean::getIntrinsicType), bean);
    writeSystemData(bean, populator.getXmlBackedInstance());
    populator.populateXmlFields();
    for (IEntityPropertyInfo property : bean.getIntrinsicType().getEntityPropertyList()) {
      // Only links to beans are followed, skipping the back link and the base entity's links; a
      // nested bean's own links recurse through the same path, while its arrays are not written.
      if (KeyableBean.class.isAssignableFrom(property.getFeatureType().getBackingClass()) && !property.equals(backLink) && !isBaseProperty(property)) {
        populator.populateXmlFk(property.getName());
      }
    }
    return populator.getXmlBackedInstance();
  }

  public void populateBeanFields() {
    for (XmlBackedInstance_Field field : _xml.getField()) {
      IEntityPropertyInfo property = _bean.getIntrinsicType().getEntityProperty(field.getName());
      // External_PublicID is checked by name before the property test because it is set through
      // ABLinkable; other fields whose name is no property of the bean, or that isMappedField
      // rejects such as LinkID and Subtype, are skipped without error.
      if (MappingConstants.EXTERNAL_PUBLIC_ID.equals(field.getName()) && _bean instanceof ABLinkable) {
        ((ABLinkable) _bean).setExternal_PublicID(field.getValue());
      } else if (property != null && isMappedField(property)) {
        setField(property, field);
      }
    }
  }

  protected void setField(IEntityPropertyInfo property, XmlBackedInstance_Field field) {
    _bean.setFieldValue(property, fromText(property, field.getValue()));
  }

  public void populateBeanFk(String name) {
    XmlBackedInstance nested = null;
    for (XmlBackedInstance_Fk fk : _xml.getFk()) {
      nested = name.equals(fk.getName()) ? fk.getXmlBackedInstance() : nested;
    }
    if (nested == null) {
      return;
    }
    ILinkPropertyInfo link = (ILinkPropertyInfo) _bean.getIntrinsicType().getEntityProperty(name);
    KeyableBean linked = (KeyableBean) _bean.getFieldValue(link);
    // findExisting runs before the action is checked, so a DELETE naming a LinkID that is not the
    // current link's throws BadIdentifierException instead of clearing the link.
    KeyableBean bean = findExisting(linked == null ? new Object[0] : new Object[]{linked}, nested);
    if (MappingConstants.DELETE.equals(nested.getAction())) {
      _bean.setFieldValue(link, null);
      return;
    }
    // With no existing bean, e.g. for an ADD, a new one is made from the XML's type and linked
    // before its fields are filled.
    if (bean == null) {
      bean = newBean(nested, link.getFeatureType_Entity());
      _bean.setFieldValue(link, bean);
    }
    populateNested(bean, nested);
  }

  public void populateBeanArray(String name) {
    IArrayPropertyInfo array = (IArrayPropertyInfo) _bean.getIntrinsicType().getEntityProperty(name);
    List<XmlBackedInstance> elements = new ArrayList<>();
    for (XmlBackedInstance_Array xmlArray : _xml.getArray()) {
      if (name.equals(xmlArray.getName())) {
        elements.addAll(xmlArray.getXmlBackedInstance());
      }
    }
    for (XmlBackedInstance nested : elements) {
      // Candidates are the array's current members, so a CHANGE can only reach a bean already in
      // this owner's array.
      KeyableBean bean = findExisting((Object[]) _bean.getFieldValue(array), nested);
      if (MappingConstants.DELETE.equals(nested.getAction())) {
        if (bean != null) {
          bean.remove();
        }
        continue;
      }
      if (bean == null) {
        bean = newBean(nested, array.getArrayEntityType());
        // The new bean's foreign key is pointed at the owner, so it belongs to this owner's array.
        bean.setFieldValue(array.getArrayForeignKey(), _bean);
      }
      populateNested(bean, nested);
    }
  }

  /** The existing bean a nested instance stands for, or null when it is to be added. */
  protected KeyableBean findExisting(Object[] candidates, XmlBackedInstance nested) {
    String linkID = GWXmlBackedInstanceCoreEnhancement.getLinkID(nested);
    // A missing LinkID or the ADD action means a new bean; any other action, including none,
    // requires a match. E.g. LinkID L2 against candidates with L1 and L2 returns the second,
    // against L1 alone it throws.
    if (linkID == null || MappingConstants.ADD.equals(nested.getAction())) {
      return null;
    }
    for (Object candidate : candidates) {
      if (linkID.equals(((ABLinkable) candidate).getLinkID())) {
        return (KeyableBean) candidate;
      }
    }
    throw new BadIdentifierException(DisplayKey.get("Webservice.ABContactAPI.Entity.NoSuchLinkID", nested.getEntityType(), linkID));
  }

  /** A populator of the same kind for a nested bean. */
  protected ABPopulatorImpl<KeyableBean> nestedPopulator(KeyableBean bean, XmlBackedInstance xml) {
    // Subclasses override this so nested beans are filled with the same rules as the top bean.
    return new ABPopulatorImpl<>(new LazyTypeResolver(bean::getIntrinsicType), bean, xml, _factory);
  }

  private void populateNested(KeyableBean bean, XmlBackedInstance xml) {
    ABPopulatorImpl<KeyableBean> populator = nestedPopulator(bean, xml);
    populator.populateBeanFields();
    for (XmlBackedInstance_Fk fk : xml.getFk()) {
      populator.populateBeanFk(fk.getName());
    }
    for (XmlBackedInstance_Array array : xml.getArray()) {
      populator.populateBeanArray(array.getName());
    }
  }

  private KeyableBean newBean(XmlBackedInstance xml, IEntityType declaredType) {
    // The XML's entity type, mapped to an entity type by the name mapper, wins over the property's
    // declared type, so a subtype can be created; the bean is made in the owner's bundle.
    IEntityType type = xml.getEntityType() == null ? declaredType : _factory.getNameMapper().getEntityType(xml.getEntityType());
    return (KeyableBean) _bean.getBundle().newBeanInstance(type);
  }

  /** A column or typekey of plain value, not the base entity's, not LinkID and not the subtype. */
  static boolean isMappedField(IEntityPropertyInfo property) {
    Class<?> valueClass = property.getFeatureType().getBackingClass();
    boolean plain = valueClass == String.class || valueClass == Boolean.class || valueClass == Date.class
        || Number.class.isAssignableFrom(valueClass) || TypeKey.class.isAssignableFrom(valueClass);
    return plain && !isBaseProperty(property) && !property.getName().equals(MappingConstants.LINK_ID) && !property.getName().equals("Subtype");
  }

  private static boolean isBaseProperty(IEntityPropertyInfo property) {
    return property.getOwnersType_Entity().equals(KeyableBean.TYPE.get());
  }

  static Object fromText(IEntityPropertyInfo property, String text) {
    Class<?> valueClass = property.getFeatureType().getBackingClass();
    try {
      // null stays null and strings pass through; typekeys are looked up by code, dates parsed
      // with Instant.parse to match what populateXmlFields writes, and other types go through
      // their static valueOf(String), e.g. Integer.valueOf("42") gives 42.
      return text == null || valueClass == String.class ? text
          : TypeKey.class.isAssignableFrom(valueClass) ? ((ITypeList) property.getFeatureType()).getTypeKey(text)
          : valueClass == Date.class ? Date.from(Instant.parse(text))
          : valueClass == BigDecimal.class ? new BigDecimal(text)
          : valueClass.getMethod("valueOf", String.class).invoke(null, text);
    } catch (ReflectiveOperationException e) {
      // Reflection failures, including a valueOf that throws such as Integer.valueOf("x"), become
      // an IllegalArgumentException like "Count: x"; a bad date or decimal throws its own parse
      // exception, which is not caught here.
      throw new IllegalArgumentException(property.getName() + ": " + text, e);
    }
  }
}
