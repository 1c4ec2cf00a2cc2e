// Stand-in for the host platform's type of this name.
package gw.xsd.w3c.xmlschema;

/** An XML schema document. */
public final class Schema {
}
