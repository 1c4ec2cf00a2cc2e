// Stand-in for the host platform's type of this name (used as a parameter type only).
package com.elnovio.pl.domain.addressbook;

public enum ContactRelationshipLookupType {
}
