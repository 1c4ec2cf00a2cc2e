package com.elnovio.ab.system.integration.messaging.events;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginDef;

import entity.ABContact;
import entity.MessageContext;

import gw.api.admin.MessagingUtil;
import gw.plugin.AsyncMessageType;
import gw.plugin.ClientSystemPlugin;

import java.util.function.Consumer;

/**
 * The application's event-fired rule. A personal-data purge becomes a purge message naming the
 * purged contact's LinkID; any other contact event on a destination served by a client-system
 * plugin entry becomes that plugin's message: REMOVE for a removed contact, REJECT_CHANGE for a
 * rejected pending change, UPDATE otherwise.
 */
public class ABEventFiredRule implements Consumer<MessageContext> {

  public static void init() {
    PLDependencies.setEventFiredRule(new ABEventFiredRule());
  }

  public void accept(MessageContext context) {
    if (!(context.getRoot() instanceof ABContact)) {
      return;
    }
    ABContact contact = (ABContact) context.getRoot();
    String event = context.getEventName();
    if (event.equals("PersonalDataPurge")) {
      context.createPersonalDataPurgeMessage(contact.getLinkID());
      return;
    }
    String pluginName = MessagingUtil.getDestination(context.getDestID()).getPluginName();
    for (PluginDef def : PLDependencies.getPluginConfig().getPlugins(ClientSystemPlugin.class)) {
      if (def.isEnabled() && def.getImplementationClass().equals(pluginName)) {
        ((ClientSystemPlugin) def.getInternalPlugin()).createAsyncMessage(context, contact,
            event.equals("ABContactRemoved") ? AsyncMessageType.REMOVE
                : event.equals("ABContactPendingChangeRejected") ? AsyncMessageType.REJECT_CHANGE : AsyncMessageType.UPDATE);
      }
    }
  }
}
