// Stand-in for the host platform's type of this name: the type the extension-interface accessors enhance.
package gw.api.extension;

public class ExtensionInterfaces {
}
