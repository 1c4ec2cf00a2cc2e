// Stand-in for the host platform's type of this name.
package gw.api.admin;

import com.elnovio.pl.system.config.AppSettings;

import java.util.ArrayList;
import java.util.List;

/** The message destinations listed in the application's settings (messaging.destinations). */
public class MessagingUtil {
  private MessagingUtil() {
  }

  public static MessageDestinationInfo[] getDestinationInfo() {
    List<MessageDestinationInfo> destinations = new ArrayList<>();
    String ids = AppSettings.get("messaging.destinations");
    if (ids != null && !ids.trim().isEmpty()) {
      for (String id : ids.trim().split("\\s*,\\s*")) {
        String prefix = "messaging.destination." + id + ".";
        destinations.add(new MessageDestinationInfo(Integer.parseInt(id),
            AppSettings.get(prefix + "primaryObject"), AppSettings.get(prefix + "events"), AppSettings.get(prefix + "plugin")));
      }
    }
    return destinations.toArray(new MessageDestinationInfo[0]);
  }

  /** The destination with this ID, or null. */
  public static MessageDestinationInfo getDestination(int destId) {
    for (MessageDestinationInfo destination : getDestinationInfo()) {
      if (destination.getDestId() == destId) {
        return destination;
      }
    }
    return null;
  }
}
