/*
 * Combines the public ABContact entity interface with level-aware validation into one internal
 * type.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.entity.LevelAwareValidatableBean;

import gw.ab.addressbook.entity.ABContact;

public interface ABContactInternal extends ABContact, LevelAwareValidatableBean
{
}
