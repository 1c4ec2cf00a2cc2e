// Stand-in for the host platform's generated internal interface of entity ABContactSpecialistService.
package com.elnovio._generated.entity;

import entity.SpecialistService;

public interface ABContactSpecialistServiceInternal {
  SpecialistService getSpecialistService();
}
