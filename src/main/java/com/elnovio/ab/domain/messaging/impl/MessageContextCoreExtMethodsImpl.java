/*
 * Implements those factories on the platform message context by delegating each one to the
 * inherited createBaseMessage. The purge variant then clears the AB contact ID on the new
 * message's internal view before returning it.
 */
package com.elnovio.ab.domain.messaging.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.domain.messaging.impl.MessageContextImpl;

import entity.Message;
import entity.MessageContext;

public class MessageContextCoreExtMethodsImpl extends MessageContextImpl implements MessageContextCoreExtMethods {

	public MessageContextCoreExtMethodsImpl(MessageContext aMessageContext) {
		super(aMessageContext);
	}
	
	@Override
	public Message createMessage(String aPayload) {
		return createBaseMessage( aPayload );
	}

	@Override
	public Message createMessage(Message aMessage) {
		return createBaseMessage( aMessage );
	}
	
	@Override
	public Message createPersonalDataPurgeMessage(String aPayload) {
		Message shellMessage = createBaseMessage( aPayload );
		// The null overrides any contact ID the message may have received during creation, so the
		// purge message carries none.
		InternalMethods.asMessageCoreExtInternal( shellMessage ).setABContactID( null );
		return shellMessage;
	}
}
