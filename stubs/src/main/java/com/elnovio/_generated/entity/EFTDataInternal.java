// Stand-in for the host platform's generated internal interface of entity EFTData.
package com.elnovio._generated.entity;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableInternal;

public interface EFTDataInternal extends ABLinkableInternal {
}
