// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.document;

/** The Impl of an entity that joins documents to another entity. */
public interface DocumentJoiningBean {
}
