// Stand-in for the host platform's type of this name.
package gw.xml;

/** What the schema says about a type. */
public interface XmlTypeInstanceTypeData {
}
