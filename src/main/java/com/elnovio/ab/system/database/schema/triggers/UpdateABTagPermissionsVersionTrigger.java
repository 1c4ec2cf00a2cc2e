/*
 * Gives each role the anytag counterpart of every ab permission it holds, for the create, delete,
 * edit and view pairs, during the before-upgrade phase. The constructor builds a list of pairs,
 * each pairing an existing permission with its new one. execute walks the list in order. For each
 * pair it runs one INSERT ... SELECT on ab_privilege that copies the RoleID of every row with the
 * existing permission into a new row with the new permission. A pair is skipped completely when
 * any ab_privilege row already holds the new permission, whatever its role.
 */
package com.elnovio.ab.system.database.schema.triggers;

import com.google.gdata.util.common.base.Pair;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeRestriction;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

import java.util.ArrayList;
import java.util.List;

import typekey.SystemPermissionType;

/**
 * Upgrade trigger that ensures roles have the corresponding new tag permissions.
 *
 * This trigger ensures that every role having a permission with name of type "ab<action>"(e.g. "abcreate")
 *  also has a corresponding new permission with name of type "anytag<action>" (e.g. "anytagcreate")
 */
public class UpdateABTagPermissionsVersionTrigger extends BeforeUpgradeVersionTrigger {
    private static final int AB_MINOR_VERSION = 7;
    private static final String SYSTEM_PERMISSION_TYPE = "SystemPermissionType";
    private static final String PERMISSION = "Permission";
    private static final String ROLE_ID = "RoleID";
    private static final String PRIVILEGE_TABLE = "ab_privilege";

    /**
     * Each entry holds the existing permission first and its new counterpart second; the list
     * order is the order in which execute processes them.
     */
    private List<PermissionPair> _pairList = new ArrayList<PermissionPair>();

    public UpdateABTagPermissionsVersionTrigger() {
        super(AB_MINOR_VERSION);
        _pairList.add(new PermissionPair(SystemPermissionType.TC_ABCREATE, SystemPermissionType.TC_ANYTAGCREATE));
        _pairList.add(new PermissionPair(SystemPermissionType.TC_ABDELETE, SystemPermissionType.TC_ANYTAGDELETE));
        _pairList.add(new PermissionPair(SystemPermissionType.TC_ABEDIT, SystemPermissionType.TC_ANYTAGEDIT));
        _pairList.add(new PermissionPair(SystemPermissionType.TC_ABVIEW, SystemPermissionType.TC_ANYTAGVIEW));
    }

    @Override
    public void execute() {

        for (PermissionPair pair : _pairList) {
            addNewPermissionToAllRolesWithExistingPermission(pair.getFirst(), pair.getSecond());
        }
    }

    @Override
    public boolean hasVersionCheck() {
        return false;
    }

    @Override
    public String getDescription() {
        return "Ensures that every role having a permission with name of type \"ab<action>\"(e.g. \"abcreate\") " +
                "also has a corresponding new permission with name of type \"anytag<action>\" (e.g. \"anytagcreate\")" ;
    }

    /**
     * Gives the Pair type a name for this list: getFirst is the existing permission and getSecond
     * is the new one.
     */
    private static class PermissionPair extends Pair<SystemPermissionType, SystemPermissionType> {
        public PermissionPair(SystemPermissionType permission1, SystemPermissionType permission2) {
            super(permission1, permission2);
        }
    }

    private void addNewPermissionToAllRolesWithExistingPermission(SystemPermissionType existingPerm, SystemPermissionType newPerm) {
        IBeforeUpgradeTable privilegeTable = getTable(PRIVILEGE_TABLE);            
        IBeforeUpgradeSelectBuilder query = privilegeTable.query();
        // The check filters on permission only, not on role. If even one role already holds
        // anytagedit, no role gets it from abedit.
        query.compare(PERMISSION, Relop.Equals, permissionID(newPerm.getCode()));

        if (!query.rowFound()) {
            // Source and target are the same table. For example, roles 10 and 20 holding abcreate
            // produce two new rows granting anytagcreate to roles 10 and 20.
            IBeforeUpgradeInsertSelectBuilder builder = privilegeTable.insertSelect(privilegeTable);
            builder.mapColumn(ROLE_ID, (builder.getSourceQueryableTable().getColumnRef(ROLE_ID)));
            builder.mapColumn(PERMISSION, permissionID(newPerm.getCode()));

            // Restricting the source rows to the existing permission limits the copy to roles that
            // currently hold it.
            IBeforeUpgradeRestriction where = builder.getSourceRestriction();
            where.compare(PERMISSION, Relop.Equals, permissionID(existingPerm.getCode()));
            builder.withLogSQL(true).execute();
        }
    }

    /**
     * Converts a SystemPermissionType code into the numeric typekey ID stored in the Permission
     * column.
     */
    private Integer permissionID(String permission) {
        return getTypeKeyID(SYSTEM_PERMISSION_TYPE, permission);
    }
}
