/*
 * History entity interface published to Gosu. It extends ContactHistory with two overloads that
 * fill the base history fields from an Address instead of a contact; one of them also takes a
 * User.
 */
package gw.ab.history.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Address;
import entity.User;

import gw.lang.PublishInGosu;

import typekey.CustomHistoryType;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ContactAddressHistory extends ContactHistory {
  void populateBaseFields(Address address, CustomHistoryType customHistoryType, String description);
  void populateBaseFields(Address address, CustomHistoryType customHistoryType, String description, User user);
}
