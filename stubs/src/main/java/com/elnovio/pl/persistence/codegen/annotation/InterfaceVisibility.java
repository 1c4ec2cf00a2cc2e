// Stand-in for the host platform's type of this name.
package com.elnovio.pl.persistence.codegen.annotation;

public enum InterfaceVisibility {
  DOMAIN, INTERNAL, PUBLIC
}
