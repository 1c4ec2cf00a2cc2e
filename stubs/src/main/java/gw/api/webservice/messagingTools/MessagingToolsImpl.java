// Stand-in for the host platform's type of this name: the base of the messaging web service.
package gw.api.webservice.messagingTools;

public class MessagingToolsImpl {
}
