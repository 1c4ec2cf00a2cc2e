/*
 * Plugin contract that decides whether an ABContact may be created, reporting through a result
 * object.
 */
package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.ABContact;

public interface ValidateABContactCreationPlugin extends InternalPlugin {
    ValidateABContactCreationPluginResult validateCanCreate(ABContact contact);
}
