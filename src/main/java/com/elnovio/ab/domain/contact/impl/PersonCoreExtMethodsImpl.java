/*
 * A person implementation that inherits all its behaviour from PersonImpl and adds no members.
 */
package com.elnovio.ab.domain.contact.impl;

import com.elnovio.pl.domain.contact.impl.PersonImpl;

import entity.Person;

public class PersonCoreExtMethodsImpl extends PersonImpl implements PersonCoreExtMethods{
  public PersonCoreExtMethodsImpl(Person owner) {
    super(owner);
  }

}
