// Stand-in for the host platform's generated internal interface of entity ABContactTag.
package com.elnovio._generated.entity;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableInternal;

public interface ABContactTagInternal extends ABLinkableInternal {
}
