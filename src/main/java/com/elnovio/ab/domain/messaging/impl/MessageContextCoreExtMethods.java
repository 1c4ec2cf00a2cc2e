/*
 * Domain-visible factory methods on a message context: plain messages from a payload or an
 * existing message, and personal data purge messages from a payload.
 */
package com.elnovio.ab.domain.messaging.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Message;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface MessageContextCoreExtMethods {
	public Message createMessage(String aPayload);
	public Message createMessage(Message aMessage);
	public Message createPersonalDataPurgeMessage(String aPayload);
}
