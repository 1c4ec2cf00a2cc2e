// Stand-in for the host platform's type of this name.
package gw.plugin.document;

/** Reads and writes document template descriptors (registered plugin interface). */
public interface IDocumentTemplateSerializer {
}
