/*
 * Adapts the platform's domain-graph purge support to address-book contacts, where the contact is
 * both the root type and the root-info type. The archiving-specific hooks return null or throw
 * UnsupportedOperationException. Purging is supported through getRootInfoIdsToPurge, which gathers
 * keys of rows tied to a contact that the graph itself does not remove. These are the
 * customer-supplied pairs, addresses, scoring work items, documents linked only to this contact,
 * messages, message histories, contact-to-contact relationships and duplicate-contact work items.
 * The gathered pairs are then sorted by entity type. register installs an instance through
 * PLDependencies so the platform uses it.
 */
package com.elnovio.ab.domain.archiving;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;
import com.elnovio.commons.util.Relop;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.ABContactContact;
import entity.ABContactScoringWorkItem;
import entity.Address;
import entity.ArchiveFailure;
import entity.ArchiveFailureDetails;
import entity.Document;
import entity.DuplicateContactWorkItem;
import entity.Message;
import entity.MessageHistory;
import entity.RootInfo;

import gw.api.system.PLConfigParameters;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ABDomainGraphSupport extends DomainGraphSupport<ABContact> {
    /**
     * Creates a new instance and hands it to PLDependencies.setDomainGraphSupport. Nothing else in
     * this class installs it.
     */
    public static void register() {
        DomainGraphSupport<ABContact> contactGraphSupport = new ABDomainGraphSupport();
        PLDependencies.setDomainGraphSupport(contactGraphSupport);
    }

    @Override
    public ILinkPropertyInfo getLinkFromRootInfoToRoot() {
        // No link is returned because the root-info type is the contact type itself; see
        // getRootInfoType.
        return null;
    }

    @Override
    public void updateRootInfoObjectOnArchive(ABContact abContact) {
        // Archiving a contact is not supported, so any call fails at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public Query<? extends ABContact> getQueryOnRootInfoForArchivingProcess() {
        return null;
    }

    @Override
    protected boolean canPurgeWithoutInSyncReferenceTracking(RootInfo root) {
        // Purge is allowed for every root without in-sync reference tracking.
        return true;
    }

    @Override
    public String getInformationalString(ABContact rootObject) {
        return rootObject.getDisplayName();
    }

    @Override
    public IEntityType getRootInfoType() {
        // Root info and root are the same contact type, so both methods return ABContact's type.
        return getRootType();
    }

    @Override
    public IEntityPropertyInfo getPublicIDOfRootProperty() {
        return ABContact.PUBLICID_PROP.get();
    }

    @Override
    public IEntityType getRootType() {
        return ABContact.TYPE.get();
    }

    @Override
    protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(ABContact abContact) {
        // The platform's safe type ordering is reversed, so types that the ordering places last
        // are purged first.
        final Ordering<IEntityType> comparator
                = Ordering.from(DatabaseDependencies.getSafeOrderingTypeComparator()).reverse();
        List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge = Lists.newArrayList();

        //customer non-graph types
        List<Pair<IEntityType, List<Key>>> customerBeansToPurge = abContact.getNonGraphBeansToPurge();
        // A null list and an empty list from the contact are both skipped.
        if (customerBeansToPurge != null && !customerBeansToPurge.isEmpty()) {
            nonGraphBeansToPurge.addAll(customerBeansToPurge);
        }

        // Addresses
        includeAddressesForPurging(nonGraphBeansToPurge,abContact);

        // ContactScoringWorkItems
        includeContactScoringWorkItemsForPurging(nonGraphBeansToPurge,abContact);

        // Orphaned Documents
        includeOrphanedDocumentsForPurge(nonGraphBeansToPurge,abContact);

        // Messages
        includeMessagesForPurging(nonGraphBeansToPurge, abContact);

        // Message Histories
        includeMessageHistoryWorkItemsForPurging(nonGraphBeansToPurge,abContact);

        // Related Contact Relationships
        includeRelatedContactRelationshipsForPurging(nonGraphBeansToPurge,abContact);

        // DuplicateContactWorkItem
        includeDuplicateContactWorkItemsForPurging(nonGraphBeansToPurge, abContact);

        // Pairs are ordered only by entity type. Collections.sort is stable, so pairs of the same
        // type, such as a customer pair and a built-in pair, keep their insertion order and are
        // not merged.
        Collections.sort(nonGraphBeansToPurge, (o1, o2) -> comparator.compare(o1.getFirst(), o2.getFirst()));
        return nonGraphBeansToPurge;
    }

    /**
     * The domain graph will not delete documents, even if this contact is the only Contact associated to the Document
     */
    private void includeOrphanedDocumentsForPurge(List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge, ABContact abContact) {
        List<Key> results = Lists.newArrayList();
        Document[] doc = abContact.getDocuments();
        // A null or empty document array adds no Document pair.
        if (doc != null && doc.length > 0) {
            for (Document documentObj : doc) {
                // The document came from this contact's own list, so a count of exactly one means
                // this contact is its only owner. A document linked to contacts A and B has length
                // 2 and is left in place.
                if (documentObj.getABContacts().length == 1) { // Should consider document as orphan when documentContact size is 1.
                    results.add(documentObj.getID());
                }
            }
        }
        if (!results.isEmpty()) {
            nonGraphBeansToPurge.add(new Pair<IEntityType, List<Key>>(Document.TYPE.get(), results));
        }
    }

    private void includeAddressesForPurging(List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge, ABContact abContact) {
        // A set removes duplicate address IDs before they are copied into the list. The resulting
        // key order is therefore not that of getAllAddresses.
        Set<Key> addressesToPurgeKeys = Sets.newHashSet();
            for (Address addressBean : abContact.getAllAddresses()) {
                addressesToPurgeKeys.add(addressBean.getID());
            }
        nonGraphBeansToPurge.add(new Pair<>(Address.TYPE.get(), Lists.newArrayList(addressesToPurgeKeys)));
    }

    @Override
    protected Set<ILinkPropertyInfo> getKnownLinksFromOutsideOfDomainPointingToDomain() {
        // No links from outside the domain are declared as known.
        return Collections.emptySet();
    }

    @Override
    protected void filterExceptionsToUnreachableTables(Set<String> tablesNotVisited) {
    }

    @Override
    protected boolean purgeRetiredOnly(IType actualType) {
        // Purging is not limited to retired rows for any type.
        return false;
    }

    @Override
    public void goToPage(ABContact abContact) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected boolean isDomainGraphValidationErrorFatalWhenArchiveNotEnabled() {
        // Validation errors become fatal when archiving is disabled only if the
        // PersonalDataDestructionEnabled parameter is true.
        return PLConfigParameters.PersonalDataDestructionEnabled.getValue();
    }

    @Override
    public boolean excludeFromReferenceEntity(IEntityType entityType) {
        // ArchiveFailure and ArchiveFailureDetails are the only types excluded from reference
        // entity handling.
        return entityType.equals(ArchiveFailure.TYPE.get()) ||
                entityType.equals(ArchiveFailureDetails.TYPE.get());
    }

    /**
     * Adds the keys of the message objects related to this contact to the beans to purge.
     */
    private void includeMessagesForPurging(List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge, ABContact abContact) {
        // An empty result adds no Message pair, so the purge list never carries empty message
        // entries.
        List<Key> keys = findAllMessagesForPurging(abContact);
        if (!keys.isEmpty()) {
            nonGraphBeansToPurge.add(new Pair<>(Message.TYPE.get(), keys));
        }
    }

    /**
     * Adds the keys of the messageHistory objects related to this contact to the beans to purge.
     */
    private void includeMessageHistoryWorkItemsForPurging(List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge, ABContact abContact) {
        List<Key> keys = findAllMessageHistoriesForPurging(abContact);
        if (!keys.isEmpty()) {
            nonGraphBeansToPurge.add(new Pair<>(MessageHistory.TYPE.get(), keys));
        }
    }

    /**
     * Adds the keys of the contactScoringWorkItem objects related to this contact to the beans to purge.
     */
    private void includeContactScoringWorkItemsForPurging(List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge, ABContact abContact) {
        List<Key> keys = findAllContactScoringWorkItemsForPurging(abContact);
        if (!keys.isEmpty()) {
            nonGraphBeansToPurge.add(new Pair<>(ABContactScoringWorkItem.TYPE.get(), keys));
        }
    }

    private void includeRelatedContactRelationshipsForPurging(List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge, ABContact abContact) {
        List<Key> keys = findAllRelatedContactRelationshipsForPurging(abContact);
        if (!keys.isEmpty()) {
            nonGraphBeansToPurge.add(new Pair<>(ABContactContact.TYPE.get(), keys));
        }
    }

    private List<Key> findAllContactScoringWorkItemsForPurging(ABContact abContact) {
        // Selects scoring work items whose ABContact equals this contact and collects only their
        // keys, in the order the key iterator yields them.
        Query<ABContactScoringWorkItem> contactScoringWorkItemQuery = new QueryImpl(ABContactScoringWorkItem.TYPE.get());
        List<Key> results = Lists.newArrayList();
        contactScoringWorkItemQuery.getPrimaryTableObject().getRestriction().compare(ABContactScoringWorkItem.ABCONTACT_PROP.get(), Relop.EQ_RELOP, abContact, true);
        contactScoringWorkItemQuery.getProcessor().keyIterator().forEachRemaining(key -> {
            results.add(key);
        });

        return results;
    }
    private List<Key> findAllMessagesForPurging(ABContact abContact) {
        List<Key> results = Lists.newArrayList();
        Query<Message> messageQuery = new QueryImpl(Message.TYPE.get());
        // Same pattern as the scoring work item lookup, matching Message rows on their ABContact
        // property.
        messageQuery.getPrimaryTableObject().getRestriction().compare(Message.ABCONTACT_PROP.get(), Relop.EQ_RELOP, abContact, true);
        messageQuery.getProcessor().keyIterator().forEachRemaining(key -> {
            results.add(key);
        });
        return results;
    }

    private List<Key> findAllMessageHistoriesForPurging(ABContact abContact) {
        Query<MessageHistory> messageHistoryQuery = new QueryImpl(MessageHistory.TYPE.get());
        List<Key> results = Lists.newArrayList();
        // Matches MessageHistory rows on their ABContact property and returns their keys. The list
        // is empty when none exist.
        messageHistoryQuery.getPrimaryTableObject().getRestriction().compare(MessageHistory.ABCONTACT_PROP.get(), Relop.EQ_RELOP, abContact, true);
        messageHistoryQuery.getProcessor().keyIterator().forEachRemaining(key -> {
            results.add(key);
        });
        return results;
    }

    private List<Key> findAllRelatedContactRelationshipsForPurging(ABContact abContact) {
        List<Key> results = Lists.newArrayList();
        Query<ABContactContact> abContactContactQuery = new QueryImpl(ABContactContact.TYPE.get());
        Restriction restriction = abContactContactQuery.getPrimaryTableObject().getRestriction();
        // The two comparisons are added as OR branches, so a relationship row matches when this
        // contact is on either the related or the source side. A link from A to B is therefore
        // collected when purging either A or B.
        restriction.createOrRestriction().compare(ABContactContact.RELABCONTACT_PROP.get(), Relop.EQ_RELOP, abContact, true);
        restriction.createOrRestriction().compare(ABContactContact.SRCABCONTACT_PROP.get(), Relop.EQ_RELOP, abContact, true);
        abContactContactQuery.getProcessor().keyIterator().forEachRemaining(key -> {
            results.add(key);
        });
        return results;
    }

    private void includeDuplicateContactWorkItemsForPurging(List<Pair<IEntityType, List<Key>>> nonGraphBeansToPurge, ABContact abContact) {
        List<Key> duplicateContactWorkItemsForPurge = findDuplicateContactWorkItemsForPurge(abContact);
        if (!duplicateContactWorkItemsForPurge.isEmpty()) {
            nonGraphBeansToPurge.add(new Pair<>(DuplicateContactWorkItem.TYPE.get(), duplicateContactWorkItemsForPurge));
        }
    }
    private List<Key> findDuplicateContactWorkItemsForPurge(ABContact contact) {
        List<Key> result = Lists.newArrayList();
        // Matches DuplicateContactWorkItem rows whose ABContact is this contact. Only their keys
        // are gathered, in the same way as the other lookups.
        Query<DuplicateContactWorkItem> q = new QueryImpl(DuplicateContactWorkItem.TYPE.get());
        q.getPrimaryTableObject().getRestriction().compare(DuplicateContactWorkItem.ABCONTACT_PROP.get(), Relop.EQ_RELOP, contact, true);
        q.getProcessor().keyIterator().forEachRemaining(key -> {
            result.add(key);
        });

        return result;
    }
}
