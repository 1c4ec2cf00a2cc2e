// Stand-in for the host platform's repackaged commons-collections type of this name.
package gw.internal.ext.org.apache.commons.collections;

public interface Transformer extends org.apache.commons.collections.Transformer {
}
