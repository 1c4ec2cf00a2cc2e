package gw.api.webservice.ab.maintenanceTools;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABContact;
import entity.User;

import gw.api.contact.ABSubtypeConvertUtil;
import gw.api.server.AvailabilityLevel;
import gw.api.system.server.Runlevel;
import gw.api.util.TypeUtil;
import gw.api.webservice.maintenanceTools.MaintenanceToolsImpl;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.lang.reflect.TypeSystem;
import gw.xml.ws.WebServiceException;
import gw.xml.ws.WsiAuthenticationException;

import typekey.SystemPermissionType;

/**
 * WSI MaintenanceTools AddressBook implementation
 */
@PublishInGosu
public class ABMaintenanceToolsImpl extends MaintenanceToolsImpl {

  /**
   * AddressBook specific batch processes should be added to this map
   */
  protected void initializeBatchProcessMap()
  {
  }

  /**
   * Change the subtype of the specified ABContact.
   *
   * @param publicID       the public id of the ABContact whose subtype to convert.
   * @param targetSubtype  the name of the type to which the ABContact should be converted
   */
  public void changeSubtype(String publicID, String targetSubtype) {
    // Fail if we're not in maintenance mode
    if (!Runlevel.getCurrent().equals(AvailabilityLevel.MAINTENANCE.getRunlevel()))
    {
      // The run level is checked first, so nothing is looked up or converted outside maintenance
      // mode. The message takes the required level and the current level.
      throw new WebServiceException(new DisplayKey("Java.Error.SubtypeChange.InsufficientRunLevel").localize(new Object[] {AvailabilityLevel.MAINTENANCE, AvailabilityLevel.getAvailabilityLevel(Runlevel.getCurrent())}));
    }

    // Fail if we don't have the TC_CHANGECONTACTSUBTYPE permission
    if (!InternalMethods.asUserInternal(User.util.getCurrentUser()).hasCustomPermission(null, SystemPermissionType.TC_CHANGECONTACTSUBTYPE)) {
      // The permission check also comes before any query, so an unauthorized caller learns nothing
      // about whether the contact exists.
      throw new WsiAuthenticationException((new DisplayKey("Java.Error.Permission.ChangeSubtype")).localize());
    }

    final Query q = new QueryImpl(ABContact.TYPE.get());
    q.getPrimaryTableObject().getRestriction().compareEquals(ABContact.PUBLICID_PROP.get(), publicID, true);

    try {
      // An unknown type name raises ClassNotFoundException, which is reported as InvalidEntityType
      // below.
      IEntityType targetType = (IEntityType) TypeSystem.get(Class.forName("entity." + targetSubtype));
      final ABContact result = (ABContact) q.getProcessor().getAtMostOneRow();

      // The target must be a subtype of ABContact and not ABContact itself. The type is checked
      // before the contact lookup result, so a bad subtype is reported even when no contact has
      // this public id.
      if (TypeUtil.isNominallyOrStructurallyAssignable(ABContact.TYPE.get(), targetType) && !targetType.equals(ABContact.TYPE.get())) {
        if (result != null){
          ABSubtypeConvertUtil.convertABContact(result, targetType);
          return;
        } else {
          throw new IllegalArgumentException(new DisplayKey("Java.Error.SubtypeChange.ContactNotFound").localize(new Object[]{"PublicId", publicID}));
        }
      }
      // Reached when the target is ABContact itself or is not assignable to it.
      throw new IllegalArgumentException(new DisplayKey("Java.Error.SubtypeChange.InvalidSubtype").localize(new Object[]{"Type", targetSubtype}));
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(new DisplayKey("Java.Error.SubtypeChange.InvalidEntityType").localize(new Object[]{"Type", targetSubtype}));
    }
  }

}
