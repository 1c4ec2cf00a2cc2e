// Stand-in for the host platform's type of this name: the implementation of an extension interface.
package gw.api.extension;

import com.elnovio.pl.system.dependency.PLDependencies;

import gw.lang.reflect.LazyTypeResolver;

public class GWExtensionInterfacesEnhancement {
  public static Object getImplementation(LazyTypeResolver extensionInterface) {
    return PLDependencies.getExtensionInterfacesManager().getImplementation(extensionInterface.get().getBackingClass());
  }
}
