// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.webservices;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import gw.api.webservice.exception.BadIdentifierException;
import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;

import java.util.Map;

public class SOAPServiceUtil {
  /** The saved bean of the type (or a subtype) with the public ID, read-only; else BadIdentifierException. */
  public static Bean loadByPublicIdOrThrow(IEntityType type, String publicId) {
    for (Map<String, Object> row : Database.get().rows(type.getRootType())) {
      if (publicId != null && publicId.equals(row.get("PublicID"))) {
        Bean bean = EntityBundleImpl.getSharedInstance().loadBean((Key) row.get("ID"));
        if (type.isAssignableFrom(bean.getIntrinsicType())) {
          return bean;
        }
      }
    }
    throw new BadIdentifierException("No " + type.getRelativeName() + " has the public ID " + publicId);
  }
}
