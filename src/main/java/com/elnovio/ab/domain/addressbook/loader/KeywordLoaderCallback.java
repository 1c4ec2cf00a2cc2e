/*
 * Before the loader runs its insert-selects, fills the keyword column of every row in the contact
 * staging table with one SQL UPDATE. LastName is used when it is not null, and NAME otherwise. The
 * outcome of that single update is handed back to the loader through the results object.
 */
package com.elnovio.ab.domain.addressbook.loader;

import com.elnovio.pl.system.database.datamodel.DBOperationResult;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.database.datamodel.LoaderCallbackResults;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.staging.LoaderCallbackBase;

import entity.ABContact;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ClassUtils;

public class KeywordLoaderCallback extends LoaderCallbackBase {

    @Override
    public String getName() {
        // The name comes from the unqualified class name, so it reads "KeywordLoaderCallback" and
        // changes if the class is renamed or moved.
        return ClassUtils.getShortClassName(getClass());
    }

    @Override
    public String getDescription() {
        return "Populates the Keyword column from either the LastName or Name column.";
    }

    @Override
    public void executeBeforeInsertSelects(LoaderIntegrityCheckContainerContext liccc, LoaderCallbackResults results) {
        DBTable contactDBTable = getDataModel().getDBTable(ABContact.TYPE.get());
        DBStagingTable contactDBStagingTable = contactDBTable.getStagingTable();
        StringBuffer sqlStatement = new StringBuffer();

        final String NAME_COLUMN = "NAME";
        final String LAST_NAME_COLUMN = "LastName";

        // Builds UPDATE <staging> SET <keyword> = CASE WHEN (LastName IS NOT NULL) THEN LastName
        // ELSE NAME END. There is no WHERE clause, so every staged contact row is rewritten. For
        // example, LastName 'Smith' with NAME 'Acme' gives 'Smith'. LastName null with NAME 'Acme'
        // gives 'Acme'. When both are null, the keyword becomes null.
        sqlStatement.append("UPDATE ").append(contactDBStagingTable.getName()).append(" SET ")
                .append(getColumnName(ABContact.KEYWORD_PROP.get())).append(" = ").append("CASE ")
                .append("WHEN (").append(LAST_NAME_COLUMN).append(" IS NOT NULL) THEN ")
                .append(LAST_NAME_COLUMN).append(" ELSE ").append(NAME_COLUMN).append(" END");

        List opResults = new ArrayList();
        DBOperationResult opResult = executeUpdate(sqlStatement.toString(), contactDBStagingTable.getName());
        opResults.add(opResult);
        // The results' operation list is set to a fresh list holding only this update's outcome.
        results.setDBOperationResults(opResults);

    }

}
