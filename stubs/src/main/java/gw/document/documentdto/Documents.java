// Stand-in for the host platform's type of this name.
package gw.document.documentdto;

/** Documents found by an external document system, as sent over a web service. */
public class Documents {
}
