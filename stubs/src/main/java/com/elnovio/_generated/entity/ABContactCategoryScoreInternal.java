// Stand-in for the host platform's generated internal interface of entity ABContactCategoryScore.
package com.elnovio._generated.entity;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableInternal;

public interface ABContactCategoryScoreInternal extends ABLinkableInternal {
}
