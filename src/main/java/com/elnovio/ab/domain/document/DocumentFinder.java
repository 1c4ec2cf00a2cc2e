/*
 * Declares the document finder type, adding nothing to DocumentFinderBase.
 */
package com.elnovio.ab.domain.document;

import com.elnovio.pl.domain.document.DocumentFinderBase;

public interface DocumentFinder extends DocumentFinderBase {

}
