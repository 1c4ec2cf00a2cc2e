/*
 * Supplies the document finder: init registers a new instance in PLDependencies, and
 * performDBSearch runs the query built by a DocumentSearchCriteria.
 */
package com.elnovio.ab.domain.document.impl;

import com.elnovio.ab.domain.document.DocumentFinder;
import com.elnovio.pl.domain.document.impl.DocumentFinderBaseImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.DocumentSearchCriteria;

import gw.api.database.IQueryBeanResult;

public class DocumentFinderImpl extends DocumentFinderBaseImpl implements DocumentFinder {

    public static void init() {
        // Lookups made through PLDependencies reach this finder only after init has run.
        PLDependencies.setDocumentFinder(new DocumentFinderImpl());
    }

    @Override
    protected IQueryBeanResult performDBSearch(Object criteria) {
        // Only a DocumentSearchCriteria is handled; null or any other criteria type yields null
        // instead of a result.
        if (criteria != null && criteria instanceof DocumentSearchCriteria) {
            DocumentSearchCriteria searchCriteria = (DocumentSearchCriteria) criteria;

            // Use the search criteria class to execute the query.
            Query q = InternalMethods.asDocumentSearchCriteriaInternal(
                searchCriteria).findDocuments();
            // The query's processor is returned as the search result.
            return (IQueryBeanResult) q.getProcessor();
        }

        return null;
    }
}
