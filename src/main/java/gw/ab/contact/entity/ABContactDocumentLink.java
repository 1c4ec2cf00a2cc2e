/*
 * Memberless marker interface that the entity code generator exposes at domain visibility and
 * publishes to Gosu.
 */
package gw.ab.contact.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ABContactDocumentLink {
}
