// Stand-in for the host platform's type of this name.
package gw.api.admin;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

import java.util.Arrays;
import java.util.List;

/**
 * A message destination from the application's settings: its ID, the entity type of its primary
 * object (messaging.destination.ID.primaryObject), the events it listens to
 * (messaging.destination.ID.events, comma-separated) and the implementation class of the plugin
 * entry that serves it (messaging.destination.ID.plugin).
 */
public class MessageDestinationInfo {
  private final int _destId;
  private final String _primaryObject;
  private final List<String> _events;
  private final String _pluginName;

  public MessageDestinationInfo(int destId, String primaryObject, String events, String pluginName) {
    _destId = destId;
    _pluginName = pluginName == null ? null : pluginName.trim();
    _primaryObject = primaryObject == null || primaryObject.trim().isEmpty() ? null : primaryObject.trim();
    _events = events == null ? List.of() : Arrays.asList(events.trim().split("\\s*,\\s*"));
  }

  public int getDestId() {
    return _destId;
  }

  /** The configured primary object type, or null when the destination names none. */
  public IEntityType getPrimaryObjectType() {
    return _primaryObject == null ? null : (IEntityType) TypeSystem.getByFullName("entity." + _primaryObject);
  }

  /** The implementation class of the plugin entry that serves the destination, or null. */
  public String getPluginName() {
    return _pluginName;
  }

  public boolean isListeningTo(String eventName) {
    return _events.contains(eventName);
  }
}
