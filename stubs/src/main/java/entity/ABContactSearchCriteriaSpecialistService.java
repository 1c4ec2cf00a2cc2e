// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.ab.domain.addressbook.impl.ABContactSearchCriteriaSpecialistServiceImpl;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ABContactSearchCriteriaSpecialistService extends KeyableBean implements gw.ab.addressbook.entity.ABContactSearchCriteriaSpecialistService {
  public static final EntityTypeRef<ABContactSearchCriteriaSpecialistService> TYPE = new EntityTypeRef<>(ABContactSearchCriteriaSpecialistService.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> SEARCHCRITERIA_PROP = TYPE.link("SearchCriteria", ABContactSearchCriteria.class);
  public static final PropertyRef<ILinkPropertyInfo> SPECIALISTSERVICE_PROP = TYPE.link("SpecialistService", SpecialistService.class);

  public ABContactSearchCriteriaSpecialistService(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }

  protected Object createImpl() {
    return new ABContactSearchCriteriaSpecialistServiceImpl(this);
  }

  public ABContactSearchCriteria getSearchCriteria() {
    return (ABContactSearchCriteria) getLinkValue("SearchCriteria");
  }

  public void setSearchCriteria(ABContactSearchCriteria value) {
    setLinkValue("SearchCriteria", value);
  }

  public SpecialistService getSpecialistService() {
    return (SpecialistService) getLinkValue("SpecialistService");
  }

  /** The write goes through the Impl, which checks the service. */
  public void setSpecialistService(SpecialistService value) {
    ((ABContactSearchCriteriaSpecialistServiceImpl) impl()).setFieldValue(SPECIALISTSERVICE_PROP.get(), value, false, true);
  }
}
