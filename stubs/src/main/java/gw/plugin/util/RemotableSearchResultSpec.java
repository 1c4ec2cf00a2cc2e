// Stand-in for the host platform's type of this name.
package gw.plugin.util;

/** Which page of search results a remote caller wants. */
public class RemotableSearchResultSpec {
}
