/*
 * An entity that links two contacts, whose accessors are read from one end of the link: every
 * method except addHistoryEvents takes a primaryContact argument. Callers pass the contact they
 * are looking from to get or set the other contact, the ContactBidiRel between them, and the other
 * side's IType.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;

import typekey.ContactBidiRel;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABContactContact {

  public void addHistoryEvents();

  public void setOtherContact( entity.ABContact primaryContact, entity.ABContact value );

  public entity.ABContact getOtherContact( entity.ABContact primaryContact );

  public void setBidiRel( entity.ABContact primaryContact, ContactBidiRel value );

  public ContactBidiRel getBidiRel( entity.ABContact primaryContact );

  public IType getOtherCommonContactType( entity.ABContact primaryContact );

}
