// Stand-in for the host platform's type of this name.
package gw.api.contact;

/** Base of the helpers behind the pages that search contacts by distance. */
public class ProximitySearchPageHelper {
}
