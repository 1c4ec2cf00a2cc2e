/*
 * Installs a message generator that builds its events through an ABEventGenerator, so message
 * creation is locked and ordered by ABContact roots. New messages are created in the bundle the
 * caller passes in. Each new message context gets its own fresh EntityBundleImpl.
 */
package com.elnovio.ab.system.integration.messaging.events;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.events.MessageGeneratorImpl;

import entity.Message;
import entity.MessageContext;

import gw.pl.persistence.core.Bundle;

/**
 * This class provides method implementations that generate messages from events.
 */
public class ABMessageGeneratorImpl extends MessageGeneratorImpl {
  //========================================================================================
  // Init methods - called during server startup
  //========================================================================================

  public static void init() {
    PLDependencies.setMessageGenerator(new ABMessageGeneratorImpl());
  }

  /**
   * Package-private, so instances come only from init or from classes in this package.
   */
  ABMessageGeneratorImpl() {
    super(new ABEventGenerator());
  }

  protected Message createNewMessage(Bundle bundle) {
    return new Message(bundle);
  }

  protected MessageContext createMessageContext() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    return new MessageContext(bundle);
  }

}
