// Stand-in for the host platform's type of this name.
package gw.xml;

/** A namespace URI with its preferred prefix. */
public class XmlNamespace {
  private final String _namespaceURI;
  private final String _prefix;

  public XmlNamespace(String namespaceURI, String prefix) {
    _namespaceURI = namespaceURI;
    _prefix = prefix;
  }
}
