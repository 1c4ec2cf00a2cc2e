/*
 * Factory contract that wraps a SpecialistService entity as an IABContactAPISpecialistService.
 */
package gw.webservice.ab.ab900.abcontactapi;

import entity.SpecialistService;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Extension factory class for creating instances of specific IABContactAPISpecialistService implementations.
 */
public interface IABContactAPISpecialistServiceFactory extends IGosuClassObject {
  /**
   * Initializing this constant calls begin$, so Bootstrap.init runs when the interface is first
   * initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IABContactAPISpecialistService newInstance(SpecialistService specialistService);

}
