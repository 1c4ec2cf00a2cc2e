// Stand-in for the host platform's type of this name: the base of the maintenance web service.
package gw.api.webservice.maintenanceTools;

public class MaintenanceToolsImpl {
}
