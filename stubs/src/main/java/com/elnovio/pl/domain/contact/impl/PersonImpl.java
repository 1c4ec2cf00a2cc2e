// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.Person;

/** The host's Impl of a client-side Person; the application extends it without members. */
public class PersonImpl extends AbstractEditableRetireableBeanProxy {
  public PersonImpl(Person owner) {
    super(owner);
  }

  @Override
  protected Person getOwner() {
    return (Person) super.getOwner();
  }
}
