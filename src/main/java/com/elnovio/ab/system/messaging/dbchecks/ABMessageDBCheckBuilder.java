/*
 * Supplies the Message database check with Message's ABContact property as the column naming each
 * message's primary object.
 */
package com.elnovio.ab.system.messaging.dbchecks;

import com.elnovio.pl.system.messaging.dbchecks.MessageDBCheckBuilder;

import entity.Message;

import gw.entity.IEntityPropertyInfo;

public class ABMessageDBCheckBuilder extends MessageDBCheckBuilder
{
  @Override
  protected IEntityPropertyInfo getPrimaryObjectColumn()
  {
    return Message.ABCONTACT_PROP.get();
  }

}
