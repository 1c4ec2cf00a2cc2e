// Stand-in for the host platform's generated internal interface of entity ABContactDocumentLink.
package com.elnovio._generated.entity;

public interface ABContactDocumentLinkInternal {
}
