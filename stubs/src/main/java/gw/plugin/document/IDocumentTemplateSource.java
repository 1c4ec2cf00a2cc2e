// Stand-in for the host platform's type of this name.
package gw.plugin.document;

/** Supplies document templates (registered plugin interface). */
public interface IDocumentTemplateSource {
}
