package com.elnovio.ab.domain.addressbook.config;

import com.elnovio.commons.metadata.beanpath.BeanPath;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import entity.ABContact;

import gw.api.util.TypeUtil;
import gw.datatype.IDataType;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.TypeKey;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.java.JavaTypes;
import gw.pl.util.Assert;
import gw.pl.util.ScopedThreadLocal;
import gw.xml.parser2.BaseAbstractNode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.ObjectUtils;

/**
 * One configured match field, read from the match set's base type along _path. validate must run
 * first, because it builds both bean paths.
 */
public abstract class MatchFieldBase extends AbstractNode {
  private String _path;
  private BeanPath _beanPath;
  private BeanPath _dbPath;
  private MatchSetBase _matchSet;
  private int _cardinalPosition;

  public void setPath(String path) {
    _path = path;
  }

  public void setParent(BaseAbstractNode parent) {
    // The parent must be a MatchSetBase; any other parent node fails this cast.
    _matchSet = (MatchSetBase) parent;
  }

  /**
   * Position is 1-based within the owning set and becomes the SQL alias suffix.
   */
  public void setCardinality(int position) {
    _cardinalPosition = position;
  }

  protected int getCardinality() {
    return _cardinalPosition;
  }

  public void validate(List errors) {
    IEntityType baseType = _matchSet.getBaseType();
    if (baseType == null) {
      errors.add("Cannot find basetype for matchSet '" + _matchSet + "'.");
      return;
    }

    _beanPath = new BeanPath(baseType, _path);

    if (isDenormPath()) {
      // Linguistic-search columns are restricted through the companion property named path plus
      // "denorm". Path "Name" uses "Namedenorm", while values are still read from Name.
      _dbPath = new BeanPath(baseType, _path + "denorm");
    } else {
      _dbPath = _beanPath;
    }

    // Type checks use the DB leaf, so a denorm path is judged by its denorm property. Errors are
    // appended and validation goes on.
    final IEntityPropertyInfo property = getDBLeafProperty();
    final IType fieldType = property.getFeatureType();
    // Forbid any types except string, typekey and date
    if (!TypeUtil.isNominallyOrStructurallyAssignable(JavaTypes.STRING(), fieldType)
      && !TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(TypeKey.class), fieldType)
      && !TypeUtil.isNominallyOrStructurallyAssignable(JavaTypes.DATE(), fieldType)) {
      errors.add("Matching can only be done on string, typekey, and date columns. \"" + _path + "\" has field type " + fieldType.getName());
    }
  }

  /**
   * A field applies only when the contact holds a non-null value for it.
   */
  protected boolean appliesTo(ABContact abContact) {
    final Object value = getValueFromBean(abContact);
    return value != null;
  }

  public void addRestriction(ABContact abContact, TableObject abContactTable) {
    TableObject leafTable = getLeafTable(abContactTable);
    IEntityPropertyInfo field = getDBLeafProperty();
    Object value = getValueFromBean(abContact);
    // For denorm paths the value was already lower-cased to match the denorm column.
    leafTable.getRestriction().compareEquals(field, value, true);
  }

  public boolean haveMatchingValues(ABContact abContact1, ABContact abContact2) {
    // Two null values count as matching.
    return ObjectUtils.equals(getValueFromBean(abContact1), getValueFromBean(abContact2));
  }

  /**
   * This flattens the table links that represent this field and returns the last table in the chain
   *
   * @param abContactTable The ABContact table that we're starting from
   */
  TableObject getLeafTable(TableObject abContactTable) {
    // Each link joins one table deeper. With no links, the ABContact table itself is returned.
    final BeanPath.Link[] links = _dbPath.getLinks();
    TableObject leafTable = abContactTable;
    for (int i = 0; i < links.length; i++) {
      final ILinkPropertyInfo link = (ILinkPropertyInfo) links[i].getLinkProperty();
      leafTable = leafTable.join(link);
    }
    return leafTable;
  }

  /**
   * Get the value of this field from a bean.
   */
  Object getValueFromBean(ABContact abContact) {
    Object value = _beanPath.getLeafFieldValue(abContact);
    if (isDenormPath() && value != null) {
      // toLowerCase without a locale follows the JVM default locale.
      value = ((String) value).toLowerCase();
    }
    return value;
  }

  /**
   * Get the value of this field from a bean, as a string.
   */
  public String getStringValueFromBean(ABContact abContact) {
    final Object value = getValueFromBean(abContact);

    String strValue;
    // Typekeys give their code, and dates give the ten-character yyyy.MM.dd form.
    if (value instanceof TypeKey) {
      strValue = ((TypeKey) value).getCode();
    } else if (value instanceof String) {
      strValue = (String) value;
    } else if (value instanceof Date) {
      strValue = getDateFormat().format(value);
    } else if (value == null) {
      strValue = null;
    } else {
      Assert.check("Unexpected value type in MatchField: " + value.getClass().getName());
      strValue = null;
    }
    return strValue;
  }

  /**
   * Measured on the bean leaf's column. Dates give 10, the length of yyyy.MM.dd, the same text
   * that getStringValueFromBean produces.
   */
  public int calculateMaxLengthOfStringValue() {
    final IDataType dataType = TableMetadata.getColumnMetadata(getBeanLeafProperty()).getDataType();

    final int maxLength;

    //
    // When we add the hashes for the cache table entry, we need the size of data these key columns can hold
    // to make validations on the data we're pushing into them.  For typekey & date column data types the
    // rule is a little different, so we hardcode those cases here
    //
    if (TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(TypeKey.class), dataType.getValueType())) {
      // Check for this first since the valueType of a typekey is a string, but the length has nothing to do with that string.
      maxLength = 50;
    } else if (dataType.asPersistentDataType().isCharacterBased()) {
      maxLength = dataType.asPersistentDataType().getLength();
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(JavaTypes.DATE(), dataType.getValueType())) {
      // Dates are formatted with our own format string.
      maxLength = DATE_FORMAT_STRING.length();
    } else {
      Assert.check("Unexpected data type in MatchField: " + dataType);
      maxLength = 0;
    }

    return maxLength;
  }

  IEntityPropertyInfo getDBLeafProperty() {
    return (IEntityPropertyInfo) _dbPath.getLeafProperty();
  }

  IPropertyInfo getBeanLeafProperty() {
    return _beanPath.getLeafProperty();
  }

  String getPath() {
    return _path;
  }

  BeanPath.Link[] getLinks() {
    return _dbPath.getLinks();
  }

  boolean isDenormPath() {
    // Only a real column that supports linguistic search counts; a leaf that is not an entity
    // property never does.
    if (getBeanLeafProperty() instanceof IEntityPropertyInfo) {
      IEntityPropertyInfo property = (IEntityPropertyInfo) getBeanLeafProperty();
      return InternalMethods.asIQueryablePropertyInfoInternal(property).
          isColumn() && InternalMethods.asIColumnPropInfoInternal(InternalMethods.asIEntityPropInfoInternal(property).asColumn()).
          isSupportsLinguisticSearch();
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    // Link names come first, then the leaf, such as "PrimaryAddress - City".
    StringBuffer sb = new StringBuffer();
    BeanPath.Link[] links = getLinks();
    for (int i = 0; i < links.length; i++) {
      BeanPath.Link link = links[i];
      sb.append(link.getLinkProperty().getName());
      sb.append(" - ");
    }
    sb.append(getBeanLeafProperty().getName());
    return sb.toString();
  }


  private static DateFormat getDateFormat() {
    // SimpleDateFormat instances cannot be shared across threads, so each thread builds and keeps
    // its own.
    DateFormat dateFormat = (DateFormat) _dateFormat.get();
    if (dateFormat == null) {
      dateFormat = new SimpleDateFormat(DATE_FORMAT_STRING);
      _dateFormat.set(dateFormat);
    }
    return dateFormat;
  }

  private static final ScopedThreadLocal _dateFormat = new ScopedThreadLocal(ScopedThreadLocal.STATIC_SCOPE);
  private static final String DATE_FORMAT_STRING = "yyyy.MM.dd";

}
