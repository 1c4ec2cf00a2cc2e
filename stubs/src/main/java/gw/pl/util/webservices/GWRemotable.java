// Stand-in for the host platform's marker of types that web services pass by value.
package gw.pl.util.webservices;

public interface GWRemotable {
}
