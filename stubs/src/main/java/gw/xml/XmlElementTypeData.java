// Stand-in for the host platform's type of this name.
package gw.xml;

/** What the schema says about an element. */
public interface XmlElementTypeData {
}
