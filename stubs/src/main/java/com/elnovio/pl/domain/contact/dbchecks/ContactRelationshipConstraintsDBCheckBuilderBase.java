// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.dbchecks;

import com.elnovio.pl.domain.contact.config.ContactRelationshipAccessor;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import gw.api.database.ConsistencyCheck;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that each contact-to-contact relationship is one the relationship configuration allows:
 * its code joins a contact of the configured source subtype (or a subtype of it) to one of the
 * configured related subtype.
 */
public abstract class ContactRelationshipConstraintsDBCheckBuilderBase extends DBCheckBuilderBase {
  private static final String MESSAGE = "There are contact relationships that the relationship configuration does not allow";

  protected abstract ContactRelationshipConfigFile getContactRelationshipConfig();

  protected abstract IEntityType getContactType();

  protected abstract IEntityType getContactContactType();

  protected abstract ILinkPropertyInfo getTargetContactProperty();

  protected abstract ILinkPropertyInfo getSourceContactProperty();

  protected abstract ITypekeyPropertyInfo getRelationshipProperty();

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    List<Object> params = new ArrayList<>();
    ccList.add(new ConsistencyCheck(buildSQL(false, params), params, MESSAGE, getContactContactType()));
  }

  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {
    List<Object> params = new ArrayList<>();
    list.add(new LoaderSQLIntegrityCheck(buildSQL(true, params), params, MESSAGE, getContactContactType(), null));
  }

  private String buildSQL(boolean staging, List<Object> params) {
    SqlBuilder sb = new SqlBuilder(staging);
    sb.append("select r.").appendId().append(" from ").append(getContactContactType()).append(" r ");
    sb.append(" inner join ").append(getContactType()).append(" s on r.").append(getSourceContactProperty()).append(" = s.").appendId();
    sb.append(" inner join ").append(getContactType()).append(" t on r.").append(getTargetContactProperty()).append(" = t.").appendId();
    sb.append(" where not (1 = 0");
    for (ContactRelationshipAccessor accessor : getContactRelationshipConfig().getAccessors()) {
      if (accessor.isForward()) {
        sb.append(" or (r.").append(getRelationshipProperty()).append(" = ?");
        params.add(DBTable.typeKeyID(accessor.getContactRel()));
        appendSubtypeIn(sb, "s", accessor.getFromType(), params);
        appendSubtypeIn(sb, "t", accessor.getToType(), params);
        sb.append(")");
      }
    }
    return sb.append(")").toString();
  }

  private static void appendSubtypeIn(SqlBuilder sb, String alias, IEntityType type, List<Object> params) {
    sb.append(" and ").append(alias).append(".Subtype in (");
    String separator = "";
    for (IEntityType subtype : type.getAllTypesInHierarchy()) {
      sb.append(separator).append("?");
      params.add(DBTable.typeKeyID(subtype.getSubtypeTypeKey()));
      separator = ", ";
    }
    sb.append(")");
  }
}
