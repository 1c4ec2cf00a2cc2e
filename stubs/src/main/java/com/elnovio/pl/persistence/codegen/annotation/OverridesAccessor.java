// Stand-in for the host platform's type of this name.
package com.elnovio.pl.persistence.codegen.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an entity-interface method that replaces the generated accessor of the same name. */
@Retention(RetentionPolicy.RUNTIME)
public @interface OverridesAccessor {
}
