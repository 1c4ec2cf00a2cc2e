// Stand-in for the host platform's type of this name.
package gw.xml;

/** Options of a parse; the defaults are the only ones used. */
public class XmlParseOptions {
}
