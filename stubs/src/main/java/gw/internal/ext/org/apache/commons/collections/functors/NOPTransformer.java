// Stand-in for the host platform's repackaged commons-collections type of this name.
package gw.internal.ext.org.apache.commons.collections.functors;

import gw.internal.ext.org.apache.commons.collections.Transformer;

/** Returns its input unchanged, as commons-collections' NOPTransformer does. */
public class NOPTransformer implements Transformer {
  public static final Transformer INSTANCE = new NOPTransformer();

  public Object transform(Object input) {
    return org.apache.commons.collections.functors.NOPTransformer.INSTANCE.transform(input);
  }
}
