/*
 * Extends the platform message so that setting a message root also records the ID of the AB
 * contact that root refers to. The ID is written through the internal view of the owning message.
 */
package com.elnovio.ab.domain.messaging.impl;

import com.elnovio.ab.system.integration.messaging.events.ABEventGenerator;
import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.domain.messaging.impl.MessageImpl;

import entity.ABContact;
import entity.KeyableBean;
import entity.Message;

import gw.pl.persistence.core.Key;

public class MessageCoreExtMethodsImpl extends MessageImpl {

	public MessageCoreExtMethodsImpl(Message aMessage) {
		super(aMessage);
	}
	
	@Override
	public void setMessageRoot(final KeyableBean aMessageRoot)
	{
		super.setMessageRoot(aMessageRoot);

		// The root is stored first; when no AB contact is found, the existing contact ID is left
		// as it is rather than cleared.
		ABContact abContact = ABEventGenerator.getReferencedABContact(aMessageRoot);
		if (abContact != null) {
			setABContactID(abContact.getID());
		}
	}
	
	private void setABContactID(Key aValue) {
		InternalMethods.asMessageCoreExtInternal( getOwner() ).setABContactID( aValue );
	}	
}
