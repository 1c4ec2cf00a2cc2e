// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.dependency;

import entity.User;

import gw.pl.persistence.core.Bundle;

/** The signed-in user and the read-only source of committed beans. */
public interface CommonDependencies {
  User getCurrentUser();

  Bundle getEntitySource();
}
