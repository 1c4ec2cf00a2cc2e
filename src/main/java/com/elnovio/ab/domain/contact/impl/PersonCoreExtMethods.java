/*
 * A domain-visible entity interface for persons that declares no methods.
 */
package com.elnovio.ab.domain.contact.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface PersonCoreExtMethods {
}
