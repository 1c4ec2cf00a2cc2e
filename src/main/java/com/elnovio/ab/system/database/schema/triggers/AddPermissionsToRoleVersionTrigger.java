/*
 * Adds a fixed set of system permissions to one role, found by its public ID, during the
 * before-upgrade phase. execute walks the permission array in order and, for each permission,
 * looks up the role's key in ab_role and then checks ab_privilege for a row with that role and
 * permission. A row is inserted only when none is found. A missing role or an existing privilege
 * is logged at info level and skipped, so running the trigger again adds no duplicate rows.
 */
package com.elnovio.ab.system.database.schema.triggers;

import com.elnovio.pl.system.logging.PLLoggerCategory;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

import java.util.List;

import typekey.SystemPermissionType;

/**
 * Upgrade trigger that adds the passed permissions to the passed role.
 */
public class AddPermissionsToRoleVersionTrigger extends BeforeUpgradeVersionTrigger {

    private static final String SYSTEM_PERMISSION_TYPE = "SystemPermissionType";
    private static final String PERMISSION = "Permission";
    private static final String ROLE_ID = "RoleID";
    private static final String PUBLIC_ID = "PublicID";


    private static final String PRIVILEGE_TABLE = "ab_privilege";
    private static final String ROLE_TABLE = "ab_role";
    private static final String KEY_COLUMN_NAME = "ID";


    /**
     * Matched against the PublicID column of ab_role; the constructor always overwrites the empty
     * default.
     */
    private String _rolePublicID = "";
    private SystemPermissionType[] _permissionsToAdd;

    /**
     * The minor version goes to the superclass. The array is kept as passed and iterated by
     * execute, so a null array throws there.
     */
    public AddPermissionsToRoleVersionTrigger(int minorVersionWhenTriggerIsApplicable,
            String rolePublicID, SystemPermissionType[] permissionsToAdd) {
        super(minorVersionWhenTriggerIsApplicable);
        _rolePublicID = rolePublicID;
        _permissionsToAdd = permissionsToAdd;
    }

    @Override
    public void execute() {

        // The role key is looked up again for every permission, because addPermissionToRole calls
        // the lookup itself.
        for (SystemPermissionType permissionType : _permissionsToAdd) {
            addPermissionToRole(_rolePublicID, permissionType);
        }
    }

    private void addPermissionToRole(String rolePublicID, SystemPermissionType newPerm) {

        // A null key means the role query matched no row; the permission is logged and skipped
        // instead of stopping the upgrade.
        Object userRoleKey = getKeyForRoleWithPublicID(rolePublicID);
        if (userRoleKey == null) {
            PLLoggerCategory.SERVER_DATABASE_UPGRADE.info("Skipping adding of " + newPerm.getDisplayName()
                      + " permission to " + rolePublicID
                      + " role as that role has not been found in the database.");
        } else {
            IBeforeUpgradeTable privilegeTable = getTable(PRIVILEGE_TABLE);            
            IBeforeUpgradeSelectBuilder query = privilegeTable.query();
            // Permissions are stored as numeric typekey IDs, resolved by code from the
            // SystemPermissionType typelist; the insert below resolves them the same way.
            query.compare(PERMISSION, Relop.Equals, getTypeKeyID(SYSTEM_PERMISSION_TYPE, newPerm.getCode()));
            query.compare(ROLE_ID, Relop.Equals, userRoleKey);
            
            // A row counts only if it matches both the role and the permission, so the same
            // permission on another role does not prevent the insert.
            if (!query.rowFound()) {
                IBeforeUpgradeInsertBuilder builder = privilegeTable.insert();
                builder.mapColumn(privilegeTable.getColumn(ROLE_ID), (userRoleKey));
                builder.mapColumn(PERMISSION, getTypeKeyID(SYSTEM_PERMISSION_TYPE, newPerm.getCode()));
                builder.withLogSQL(true).execute();
            } else {
                PLLoggerCategory.SERVER_DATABASE_UPGRADE.info("Skipping adding of " + newPerm.getDisplayName()
                          + " permission to " + rolePublicID
                          + " role as that permission is already on the role.");
            }
        }
    }
    
    @Override
    public boolean hasVersionCheck() {
        return false;
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Reads only the ID column of ab_role rows whose PublicID matches. When several rows match,
     * the first one returned is used. Null is returned when the result is null or empty, or when
     * its first row has no columns.
     */
    private Object getKeyForRoleWithPublicID(String publicID) {
        List<Object[]> rowsFound;
        IBeforeUpgradeTable roleTable = getTable(ROLE_TABLE); 

        IBeforeUpgradeSelectBuilder roleQuery = roleTable.query();
        roleQuery.compare(PUBLIC_ID, Relop.Equals, publicID);
        rowsFound = roleQuery.read(new Object[]{roleTable.getColumn(KEY_COLUMN_NAME)});

        Object roleKey = null;
        if ((rowsFound != null) && (!rowsFound.isEmpty())) {
            Object[] keys = rowsFound.get(0);
            if ((keys != null) && (keys.length > 0)) {
                roleKey = keys[0];
            }
        }
        return roleKey;
}

}
