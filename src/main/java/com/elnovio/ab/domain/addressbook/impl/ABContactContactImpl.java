/*
 * Backs an ABContactContact bean, which links a source ABContact to a related ABContact through a
 * ContactRel relationship. Shared contact-link behaviour goes to a CommonContactContactImpl
 * delegate, and link-ID and external-ID handling goes to an ABLinkableImpl delegate. Both
 * delegates are built in the constructor from the same bean this proxy owns. The bundle callbacks
 * do the checks: before an insert, the target contact is checked for retirement and duplicates in
 * the bundle are resolved, and each insert, update and remove touches the linked contacts. The
 * generic CommonContact getters and setters map onto the bean's SrcABContact, RelABContact and Rel
 * fields.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.domain.contact.impl.CommonContactContactImpl;
import com.elnovio.pl.domain.contact.impl.CommonContactContactImplCallback;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.RemoveCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.exception.RetiredBeanException;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABContact;
import entity.CommonContact;

import gw.ab.addressbook.entity.ABContactContact;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;

import typekey.ContactBidiRel;
import typekey.ContactRel;

public class ABContactContactImpl extends AbstractVersionableBeanProxy implements InsertCallback, UpdateCallback, RemoveCallback, CommonContactContactImplCallback, ABContactContact, ABLinkableInternal
{

  //=======================================  D E L E G A T E S  =======================================

  private final CommonContactContactImpl _commonContactContactDelegate;
  private final ABLinkableImpl _abLinkableDelegate;


  //=======================================  P U B L I C   A P I  =======================================

  public ABContactContactImpl( entity.ABContactContact bean )
  {
    super( bean );

    // Both delegates are created once per proxy and kept for its lifetime, each given the same
    // bean that the super constructor received.
    _commonContactContactDelegate = new CommonContactContactImpl( bean );
    _abLinkableDelegate = new ABLinkableImpl( bean );
  }

  protected entity.ABContactContact getOwner()
  {
    return (entity.ABContactContact) super.getOwner();
  }
  
  public void beforeInsert()
  {
    // Linkable setup runs first, before the retirement check below can throw.
    _abLinkableDelegate.beforeInsert();

    // Do not permit links to a 'retired' contact.
    final Key relABContactID = getRelABContactID();
    {
      // A temporary key means the target is new in this bundle rather than loaded from storage, so
      // there is nothing to load and the retirement check is skipped.
      if ( !relABContactID.isTemporary() )
      {
        // Loads the target contact by key; if it is retired, the insert is aborted with a
        // localized exception.
        final entity.ABContact relABContact = (entity.ABContact) PLDependencies.getCommonDependencies().getEntitySource().loadBean( relABContactID );
        RetiredBeanException.throwIfBeanRetired( relABContact, new DisplayKey( "Java.ABContactContact.Exception.RetiredTargetContactNotAllowed" ) );
      }
    }

    // Duplicate resolution runs only after the retirement check has passed, so a link to a retired
    // contact is rejected before any duplicate handling.
    _commonContactContactDelegate.resolveDuplicateInBundle();
    
		// Contacts are touched only when the link belongs to a bundle.
		if(getBundle() != null)
		{
			_commonContactContactDelegate.touchContactsBeforeInsert();
		}
  }

  @Override
  public void resetLinkID()
  {
    _abLinkableDelegate.resetLinkID();
  }


  public void setPublicID( String publicID )
  {
    super.setPublicID( publicID );
    // After every public ID assignment, the linkable delegate is asked to set a link ID if none is
    // set yet.
    setLinkIDIfNotSet();
  }

  public void beforeUpdate()
  {
    _commonContactContactDelegate.touchContactsBeforeUpdate();
  }

  public void beforeRemove()
  {
    _commonContactContactDelegate.touchContactsBeforeRemove();
  }

  public CommonContact getSourceCommonContact()
  {
    return getSrcABContact();
  }

  public void setSourceCommonContact( CommonContact contact )
  {
    setSrcABContact( (ABContact) contact );
  }

  public void setTargetCommonContact( CommonContact contact )
  {
    setRelABContact( (ABContact) contact );
  }

  public void setRelationship( ContactRel contactRel )
  {
    setRel( contactRel );
  }

  public CommonContact getTargetCommonContact()
  {
    return getRelABContact();
  }

  public ContactRel getRelationship()
  {
    return getRel();
  }

  public ILinkPropertyInfo getSourceContactProperty()
  {
    // These property descriptors let generic link code tell which side of the link is the source
    // and which is the target.
    return entity.ABContactContact.SRCABCONTACT_PROP.get();
  }

  public ILinkPropertyInfo getTargetContactProperty()
  {
    return entity.ABContactContact.RELABCONTACT_PROP.get();
  }

  public ContactRelationshipConfigFile getContactRelationshipConfig()
  {
    return ABDependencies.getAddressBookConfiguration().getContactRelationshipConfig();
  }

  public void addHistoryEvents()
  {
    // History events are generated for the owning bean, not for this proxy.
    new ABContactContactHistoryEventGenerator().generateHistoryEvents( getOwner() );
  }

  public void setOtherContact( ABContact primaryContact, ABContact otherContact )
  {
    setOtherCommonContact( primaryContact, otherContact );
  }

  public ABContact getOtherContact( ABContact primaryContact )
  {
    return (ABContact) getOtherCommonContact( primaryContact );
  }

  public void setBidiRel( ABContact primaryContact, ContactBidiRel contactBidiRel )
  {
    setCommonBidiRel( primaryContact, contactBidiRel );
  }

  public ContactBidiRel getBidiRel( ABContact primaryContact )
  {
    return getCommonBidiRel( primaryContact );
  }

  public IType getOtherCommonContactType( ABContact primaryContact )
  {
    final IType type = getOtherCommonContactType( (CommonContact) primaryContact );

    // If the delegate returns null for the other contact's type, ABContact is used as the default
    // type.
    return (type == null) ? ABContact.TYPE.get() : type;
  }
  
  private Key getRelABContactID()
  {
    // beforeInsert reads the raw foreign key through the internal view so it can test isTemporary
    // before it loads anything.
    return InternalMethods.asABContactContactInternal( getOwner() ).getRelABContactID();
  }

  private entity.ABContact getSrcABContact()
  {
    return getOwner().getSrcABContact();
  }

  private void setSrcABContact( entity.ABContact value )
  {
    getOwner().setSrcABContact( value );
  }

  private void setRelABContact( entity.ABContact value )
  {
    getOwner().setRelABContact( value );
  }

  private void setRel( typekey.ContactRel value )
  {
    getOwner().setRel( value );
  }

  private entity.ABContact getRelABContact()
  {
    return getOwner().getRelABContact();
  }

  private typekey.ContactRel getRel()
  {
    return getOwner().getRel();
  }

  //================================  D E L E G A T E   M E T H O D S  ================================

  public void setLinkIDIfNotSet()
  {
    _abLinkableDelegate.setLinkIDIfNotSet();
  }


  public java.lang.String getExternal_PublicID()
  {
    return _abLinkableDelegate.getExternal_PublicID();
  }


  public void setExternal_PublicID( java.lang.String value )
  {
    _abLinkableDelegate.setExternal_PublicID( value );
  }


  public java.lang.String getExternal_UniqueID()
  {
    return _abLinkableDelegate.getExternal_UniqueID();
  }


  public void setExternal_UniqueID( java.lang.String value )
  {
    _abLinkableDelegate.setExternal_UniqueID( value );
  }


  public void setLinkID( java.lang.String value )
  {
    _abLinkableDelegate.setLinkID( value );
  }

  /**
   * These CommonContact-typed overloads forward to the shared delegate, and the ABContact-typed
   * methods above call them with their arguments widened.
   */
  public CommonContact getOtherCommonContact( CommonContact primaryContact )
  {
    return _commonContactContactDelegate.getOtherCommonContact( primaryContact );
  }

  public ContactBidiRel getCommonBidiRel( CommonContact primaryContact )
  {
    return _commonContactContactDelegate.getCommonBidiRel( primaryContact );
  }

  public IType getOtherCommonContactType( CommonContact primaryContact )
  {
    return _commonContactContactDelegate.getOtherCommonContactType( primaryContact );
  }

  public void setOtherCommonContact( CommonContact primaryContact, CommonContact otherContact )
  {
    _commonContactContactDelegate.setOtherCommonContact( primaryContact, otherContact );
  }

  public void setCommonBidiRel( CommonContact primaryContact, ContactBidiRel contactBidiRel )
  {
    _commonContactContactDelegate.setCommonBidiRel( primaryContact, contactBidiRel );
  }

  public ContactBidiRel getOtherBidiRel( CommonContact otherContact, ContactBidiRel bidiRel )
  {
    return _commonContactContactDelegate.getOtherBidiRel( otherContact, bidiRel );
  }
}
