/*
 * Entity interface for beans that record history: addHistory takes an event type and a description
 * and returns the resulting History.
 */
package gw.ab.history.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.History;

import gw.lang.PublishInGosu;

import typekey.CustomHistoryType;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface HistoryEventContainer {
  History addHistory(CustomHistoryType eventType, String description);
}
