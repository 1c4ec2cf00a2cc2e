/*
 * Factory contract that builds an IABContactAPIDocumentInfo from a Document entity; begin$ exists
 * only to call Bootstrap.init.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import entity.Document;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPIDocumentInfoFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IABContactAPIDocumentInfo newInstance(Document document);
}
