/*
 * Entity interface published to Gosu for history rows. It declares two overloads that fill the
 * base fields from a contact, a history type and a description; one of them also takes a User.
 */
package gw.ab.history.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.ABContact;
import entity.User;

import gw.lang.PublishInGosu;

import typekey.CustomHistoryType;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ContactHistory {
  void populateBaseFields(ABContact contact, CustomHistoryType customHistoryType, String description);
  void populateBaseFields(ABContact contact, CustomHistoryType customHistoryType, String description, User user);
}
