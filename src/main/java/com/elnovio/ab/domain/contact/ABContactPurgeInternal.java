/*
 * Declares an internal-visibility extension of RootInfoInternalMethods. It adds a purgeImmediately
 * operation that can fail with a TransactionException.
 */
package com.elnovio.ab.domain.contact;

import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.exception.TransactionException;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ABContactPurgeInternal extends RootInfoInternalMethods {
  void purgeImmediately() throws TransactionException;
}
