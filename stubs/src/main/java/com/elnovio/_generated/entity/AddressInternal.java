// Stand-in for the host platform's generated internal interface of entity Address.
package com.elnovio._generated.entity;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableInternal;

public interface AddressInternal extends ABLinkableInternal {
}
