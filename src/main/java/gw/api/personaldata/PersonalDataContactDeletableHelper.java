/*
 * Decides whether a contact may be deleted as far as client applications are concerned. A contact
 * whose creation was rejected is deletable at once; otherwise every enabled client-system plugin
 * is asked in turn, and the first refusal or communication failure makes the answer false.
 */
package gw.api.personaldata;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.integration.plugins.PluginDef;

import entity.ABContact;

import gw.lang.PublishInGosu;
import gw.plugin.ClientSystemPlugin;
import gw.plugin.ContactCommunicationException;

import java.util.List;

import typekey.ContactCreationApprovalStatus;

@PublishInGosu
public class PersonalDataContactDeletableHelper {

  public static boolean isContactDeletableOnClientApps(ABContact contact)
  {
    if (contact.getCreateStatus() == ContactCreationApprovalStatus.TC_REJECTED) {
      return true;
    }

    PluginConfig pluginConfig = PLDependencies.getPluginConfig();
    List<PluginDef> pluginDefList = pluginConfig.getPlugins(ClientSystemPlugin.class);
    for (PluginDef pluginDef : pluginDefList)
    {
      // Disabled plugins are skipped, so with no enabled plugins the contact counts as deletable.
      if (pluginDef.isEnabled() && !isContactDeletable(contact, pluginDef))
      {
        return false;
      }
    }

    return true;
  }

  private static boolean isContactDeletable(ABContact contact, PluginDef pluginDef) {
    try {
      ClientSystemPlugin clientSystemPlugin = (ClientSystemPlugin) pluginDef.getInternalPlugin();
      // A plugin definition without a plugin instance raises no objection.
      return clientSystemPlugin == null || clientSystemPlugin.isContactDeletable(contact.getLinkID());
    }
    catch (ContactCommunicationException e) {
      // should not try to delete
      return false;
    }
  }
}
