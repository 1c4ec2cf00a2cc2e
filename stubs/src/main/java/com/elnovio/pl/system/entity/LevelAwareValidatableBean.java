// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity;

/** A validatable bean that keeps the validation level it last passed. */
public interface LevelAwareValidatableBean {
}
