/*
 * Entity interface published to Gosu that exposes a pair of contacts, one kept and one retired,
 * through two getters.
 */
package gw.ab.contact.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.ABContact;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface DuplicateContactPair {
  public ABContact getKeptContact();

  public ABContact getRetiredContact();
}
