// Stand-in for the host platform's generated internal interface of entity MergedContactPair.
package com.elnovio._generated.entity;

import entity.ABContact;

public interface MergedContactPairInternal {
  ABContact getKeptContact();
}
