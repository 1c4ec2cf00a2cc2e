/*
 * Registers a message finder that, for destinations whose primary object type equals ABContact,
 * points the base finder at the contact Keyword column reached from Message. Every other
 * destination gets no name path.
 */
package com.elnovio.ab.system.integration.messaging.dispatch;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.dispatch.MessageFinderDB;

import entity.ABContact;
import entity.Message;

import gw.entity.IEntityType;

public class ABMessageFinderDB extends MessageFinderDB {

  public static synchronized void init() {
    PLDependencies.setMessageFinder( new ABMessageFinderDB() );
  }

  /**
   * The type comes from the shared messaging helper. A null or non-ABContact type fails the equals
   * check and yields null.
   */
  protected QueryColumnBeanPath getPrimaryObjectNameBeanPath ( int destId ) {
    IEntityType primaryObjectType = PLDependencies.getMessagingHelper().getPrimaryObjectType(destId);
    if (ABContact.TYPE.get().equals(primaryObjectType)) {
      return new QueryColumnBeanPath(Message.TYPE.get(), "ABContact.Keyword");
    } else {
      return null;
    }
  }

}
