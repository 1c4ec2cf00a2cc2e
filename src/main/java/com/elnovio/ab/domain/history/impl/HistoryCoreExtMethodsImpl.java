/*
 * Builds tracked changes for a history record and fills its common fields. The public overloads
 * all lead to one private method that diffs a bean's changed fields against their original values.
 * That method adds one TrackedChange per kept field to the owning history. Link fields show the
 * original linked bean's text, and phone-typed fields are formatted with the country code named by
 * their datatype.
 */
package com.elnovio.ab.domain.history.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.History;
import entity.KeyableBean;
import entity.TrackedChange;
import entity.User;

import gw.api.util.PhoneUtil;
import gw.datatype.DataTypes;
import gw.datatype.IDataType;
import gw.entity.IEntityPropertyInfo;
import gw.entity.TypeKey;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.Map;

import typekey.CustomHistoryType;
import typekey.PhoneCountryCode;

public class HistoryCoreExtMethodsImpl extends AbstractVersionableBeanProxy implements HistoryCoreExtMethods
{
	/**
	 * Datatype parameter naming the sibling property that holds a phone field's country code.
	 */
	public static final String PHONECOUNTRYPROPERTY_PARAMETER = "phonecountrycodeProperty";
	/**
	 * Datatype name that marks a field as a phone number.
	 */
	public static final String PHONEDATATYPE_LABEL = "phone";

	
  public HistoryCoreExtMethodsImpl(History owner)
  {
    super(owner);
  }

  protected History getOwner()
  {
    return (History) super.getOwner();
  }

  public void createTrackedChanges(KeyableBean bean)
  {
    // A null map means every changed field is recorded, with null display keys.
    createTrackedChanges(bean, null);
  }
  
  public void createTrackedChanges(KeyableBean bean, Map<String, String> fieldsToTrack)
  {
    // restrict is true, so when a map is given only fields named as its keys are recorded.
    createTrackedChanges(bean, fieldsToTrack, true);
  }
  
  /**
   * Records every changed field; the map only supplies display keys.
   */
  public void createTrackedChangesNoRestrict(KeyableBean bean, Map<String, String> fieldsToTrack)
  {
    createTrackedChanges(bean, fieldsToTrack, false);
  }

  /**
   * Unlike createTrackedChanges, this does not check for existing tracked changes, and it leaves
   * the old value unset.
   */
  public void createTrackedChangesNoOriginalValues(String fieldName, String displayKey, String newValue)
  {	
	TrackedChange trackedChange = createTrackedChange(fieldName, displayKey);
    trackedChange.setNewValue(newValue);
    addToTrackedChanges(trackedChange);
  }
 
  
  private void createTrackedChanges(KeyableBean bean, Map<String, String> fieldsToTrack, boolean restrict)
  {
	 
    // If the history already has any tracked changes, nothing is added. This keeps a second call
    // from duplicating entries.
    if (getTrackedChanges().length > 0)
      return;
    
    // Iterates the changed fields for only this row.
    for (Object key : InternalMethods.asKeyableBeanInternal(bean).getChangedFieldsForRow())
    {
      String fieldName = key.toString();
      
      // Example: with map {Name -> key} and changed fields Name and Email, restrict true records
      // only Name. Restrict false records both, and Email gets a null display key.
      if (restrict && fieldsToTrack != null && !fieldsToTrack.containsKey(fieldName))
      {
        continue;
      }
      
      TrackedChange trackedChange = createTrackedChange(fieldName, fieldsToTrack != null ? fieldsToTrack.get(fieldName) : null);
      
      Object originalValue = bean.getOriginalValue(fieldName);

      // Write out user friendly names for links
      if (isFieldALink(bean, fieldName))
      {
        // For link fields the original value is a Key. The old value is the loaded bean's text, or
        // empty if loadBean returns null.
        KeyableBean linkedBean = getBundle().loadBean((Key) originalValue);
        trackedChange.setOldValue(linkedBean != null ? linkedBean.toString() : "");
      }
      else
      {
        trackedChange.setOldValue(originalValue != null ? originalValue.toString() : "");
      }

      // A null current value is recorded as an empty string.
      trackedChange.setNewValue(bean.getFieldValue(fieldName) != null ? bean.getFieldValue(fieldName).toString() : "");
      
      // If the field changed was a type of phone then format the value for the countrycode.
      IPropertyInfo beanProperty = bean.getIntrinsicType().getTypeInfo().getProperty(fieldName);
	  IDataType beanPropertyDataType = DataTypes.get(beanProperty);
	  
	  // For phone fields, this replaces the old and new values set above with formatted numbers.
	  if(beanPropertyDataType.getName().equals(PHONEDATATYPE_LABEL)){
		  String countryCodeFieldName = ((String)beanPropertyDataType.getParameters().get(PHONECOUNTRYPROPERTY_PARAMETER));
		  Object origPhone = bean.getOriginalValue(fieldName);
		   // The original and current country codes are read separately, so each value is
		   // formatted with the code that went with it.
		   TypeKey origCountryCode = (TypeKey) bean.getOriginalValue(countryCodeFieldName);
		  trackedChange.setOldValue(formatPhoneNumberForHistory(origPhone,origCountryCode));
		  
          Object newPhone = bean.getFieldValue(fieldName);
          TypeKey newCountryCode = (TypeKey) bean.getFieldValue(countryCodeFieldName);
          trackedChange.setNewValue(formatPhoneNumberForHistory(newPhone,newCountryCode));
		  
	  }
	  
      addToTrackedChanges(trackedChange);
    }
  }

	/**
	 * A null number gives an empty string. A country code that is not a PhoneCountryCode,
	 * including null, gives the raw number text.
	 */
	private String formatPhoneNumberForHistory(Object phoneNumber, TypeKey phoneCountry){
			    	
    	if(phoneNumber == null)
    		return "";
    	
    	if(phoneCountry instanceof PhoneCountryCode){
    		PhoneCountryCode countryCode = (PhoneCountryCode) phoneCountry;
    		return PhoneUtil.formatForDisplay(phoneNumber.toString(), countryCode, countryCode);
    	}else{
    		return phoneNumber.toString();
    	}
    	
    }

  private TrackedChange createTrackedChange(String fieldName, String displayKey)
  {
    // The change is created in this history's bundle.
    TrackedChange trackedChange = new TrackedChange(getBundle());
    trackedChange.setField(fieldName);
    trackedChange.setDisplayKey(displayKey);
    
    return trackedChange;
  }
  
  public void populateBaseFields(CustomHistoryType type, String description)
  {
    populateBaseFields(type, description, PLDependencies.getCommonDependencies().getCurrentUser() );
  }
  
  public void populateBaseFields(CustomHistoryType type, String description, User user)
  {
    History history = getOwner();
    // The timestamp comes from the system clock when this is called, not from when the bean
    // changed.
    history.setEventTimestamp(PLDependencies.getSystemClock().getDateTime());
    history.setCustomType(type);
    history.setDescription(description);
    history.setUser(user);
  }

  private boolean isFieldALink(KeyableBean bean, String fieldName)
  {
    // True for fields that reference another entity, which is why the original value is cast to
    // Key when loading the linked bean.
    return InternalMethods.asIQueryablePropertyInfoInternal(
      (IEntityPropertyInfo) (bean.getIntrinsicType().getTypeInfo().getProperty(fieldName))).isLink();
  }

  private TrackedChange[] getTrackedChanges()
  {
    return getOwner().getTrackedChanges();
  }

  private void addToTrackedChanges(TrackedChange element)
  {
    getOwner().addToTrackedChanges(element);
  }
}
