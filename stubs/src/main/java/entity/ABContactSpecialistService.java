// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio._generated.entity.ABContactSpecialistServiceInternal;
import com.elnovio.ab.domain.addressbook.impl.ABContactSpecialistServiceImpl;
import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class ABContactSpecialistService extends KeyableBean implements ABContactSpecialistServiceInternal, gw.ab.addressbook.entity.ABContactSpecialistService {
  public static final EntityTypeRef<ABContactSpecialistService> TYPE = new EntityTypeRef<>(ABContactSpecialistService.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> ABCONTACT_PROP = TYPE.link("ABContact", ABContact.class);
  public static final PropertyRef<ILinkPropertyInfo> SPECIALISTSERVICE_PROP = TYPE.link("SpecialistService", SpecialistService.class);

  public ABContactSpecialistService(Bundle bundle) {
    super(bundle);
  }

  protected Object createImpl() {
    return new ABContactSpecialistServiceImpl(this);
  }

  public ABContact getABContact() {
    return (ABContact) getLinkValue("ABContact");
  }

  public void setABContact(ABContact value) {
    setLinkValue("ABContact", value);
  }

  public SpecialistService getSpecialistService() {
    return (SpecialistService) getLinkValue("SpecialistService");
  }

  public void setSpecialistService(SpecialistService value) {
    setLinkValue("SpecialistService", value);
  }
}
