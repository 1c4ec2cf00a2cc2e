// Stand-in for the host platform's type of this name.
package gw.plugin.util;

/** Encrypts and decrypts field values (registered plugin interface). */
public interface IEncryption {
}
