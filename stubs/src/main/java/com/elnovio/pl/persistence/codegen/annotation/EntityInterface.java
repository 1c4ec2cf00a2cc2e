// Stand-in for the host platform's type of this name.
package com.elnovio.pl.persistence.codegen.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an interface that the generated entity implements, at the given visibility. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityInterface {
  InterfaceVisibility value();
}
