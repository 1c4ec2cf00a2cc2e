/*
 * Factory contract that wraps a SpecialistService entity in an IABContactAPISpecialistService;
 * begin$ exists only to call Bootstrap.init.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import entity.SpecialistService;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPISpecialistServiceFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IABContactAPISpecialistService newInstance(SpecialistService service);
}
