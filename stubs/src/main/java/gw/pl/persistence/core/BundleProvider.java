// Stand-in for the host platform's type of this name.
package gw.pl.persistence.core;

/** What hands out a bundle to create beans in; every bundle is one. */
public interface BundleProvider {
}
