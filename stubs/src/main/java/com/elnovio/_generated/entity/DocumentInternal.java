// Stand-in for the host platform's generated internal interface of entity Document.
package com.elnovio._generated.entity;

import com.elnovio.ab.domain.document.impl.DocumentCoreExtInternalMethods;

public interface DocumentInternal extends DocumentCoreExtInternalMethods {
  void setRetrievedFromIDMS();
}
