/*
 * Backs a Document with content, metadata and link operations that delegate to plugins. Content
 * calls go straight to the IDocumentContentSource plugin, passing the owning document. Link
 * operations take descriptors for a join entity and branch on
 * isDocumentMetadataSourcePluginEnabled, checked afresh on each call. When it is enabled, links
 * are read and written through the IDocumentMetadataSource plugin; otherwise they are join-table
 * beans reached through the document's array property. beforeRemove follows the same switch, and
 * metadata save and removal failures are logged and shown on screen instead of thrown.
 */
package com.elnovio.ab.domain.document.impl;

import com.elnovio.pl.domain.document.impl.DocumentImpl;
import com.elnovio.pl.domain.document.impl.DocumentInternalMethods;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.integration.plugins.PluginException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.navigation.FrameId;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.LocationStack;
import com.elnovio.pl.web.navigation.Navigator;
import com.elnovio.pl.web.widget.WebMessage;

import entity.ABContactDocumentLink;
import entity.Document;
import entity.KeyableBean;

import gw.api.database.IQueryBeanResult;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import gw.api.util.TypeUtil;
import gw.api.webservice.exception.DuplicateKeyException;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.logging.LoggerCategory;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.plugin.document.IDocumentContentSource;
import gw.plugin.document.IDocumentMetadataSource;
import gw.plugin.document.IDocumentMetadataSourceBase;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Inherits its owning Document, reached through getOwner(), from DocumentImpl; one object serves
 * both internal interfaces.
 */
public class DocumentCoreExtInternalMethodsImpl extends DocumentImpl implements DocumentCoreExtInternalMethods, DocumentInternalMethods {

	public DocumentCoreExtInternalMethodsImpl( Document owner ) {
		super( owner );
	}


    /**
     * The content plugin is looked up by name on every call, so whichever IDocumentContentSource
     * is configured at that moment receives the owning document.
     */
    @Override
    public boolean addDocumentToDocumentSource(InputStream content) throws PluginException {
        IDocumentContentSource documentSource = (IDocumentContentSource)PLDependencies.getPluginConfig().getPlugin("IDocumentContentSource");
        return documentSource.addDocument(content, this.getOwner());
    }

    /**
     * Whether content exists is decided entirely by the content plugin for the owning document.
     */
    public boolean documentContentExistsForThis() throws PluginException {
        IDocumentContentSource documentSource = (IDocumentContentSource)PLDependencies.getPluginConfig().getPlugin("IDocumentContentSource");
        return documentSource.isDocument(this.getOwner());
    }

    public boolean removeDocumentFromDocumentSource() throws PluginException {
        IDocumentContentSource documentSource = (IDocumentContentSource)PLDependencies.getPluginConfig().getPlugin("IDocumentContentSource");
        return documentSource.removeDocument(this.getOwner());
    }

    @Override
    public boolean updateDocumentInDocumentSource(InputStream content) throws PluginException {
        // Passes the document first and the content second, the reverse of the argument order used
        // by addDocument.
        IDocumentContentSource documentSource = (IDocumentContentSource)PLDependencies.getPluginConfig().getPlugin("IDocumentContentSource");
        return documentSource.updateDocument(this.getOwner(), content);
    }

    // Below method handles sending the removal of the document to the configured metadata plugin source.
    // EXCEPTION HANDLING:  default behavior is set to just log and display errors rather than throw ex.
    public void handleMetadataRemoval(PluginConfig pluginConfig) {
        try {
            // Cast only to the base interface, so any IDocumentMetadataSourceBase plugin works
            // here, while the link methods below need the full IDocumentMetadataSource.
            IDocumentMetadataSourceBase docAdapter = ( IDocumentMetadataSourceBase )pluginConfig.getPlugin( "IDocumentMetadataSource" );
            docAdapter.removeDocument( this.getOwner() );
        } catch( Exception e ) {
            LoggerCategory.PLUGIN.error( "Exception encountered removing document: " + e, e );
            // Any Exception, including a failed plugin lookup or cast, ends here, so the caller
            // cannot tell that removal failed.
            displayErrorMessageHack( e );
        }
    }

    // Below method handles sending the save of the document to the configured metadata plugin source.
    // EXCEPTION HANDLING:  default behavior is set to just log and display errors rather than throw ex.
    public void handleMetadataSave(PluginConfig pluginConfig) {
        try {
            IDocumentMetadataSourceBase docAdapter = ( IDocumentMetadataSourceBase )pluginConfig.getPlugin( "IDocumentMetadataSource" );
            // Save failures are swallowed the same way as removal failures, so the caller
            // continues as if the save succeeded.
            docAdapter.saveDocument( this.getOwner() );
        } catch( Exception e ) {
            ABLoggerCategory.PLUGIN.error( "Exception encountered saving document: " + e, e );
            displayErrorMessageHack( e );
        }
    }

    @Override
    public void beforeRemove() {
        // The superclass cleanup runs first, then the contact link rows are deleted.
        super.beforeRemove();
        // With the metadata plugin enabled, this class keeps links in the plugin rather than in
        // join rows, so no ABContactDocumentLink rows are deleted here.
        if (!isDocumentMetadataSourcePluginEnabled()) {
            // Delete all contact links to this document before the document itself is removed.
            removeLinkedEntities(ABContactDocumentLink.TYPE.get(), ABContactDocumentLink.DOCUMENT_PROP.get());
        }
    }

    /**
     * Deletes every row of the given entity type whose document property points at the owning
     * document, found by a database query.
     */
    private void removeLinkedEntities(IEntityType entityIntrinsicType,
        IEntityPropertyInfo documentProperty) {
        // Deletions are made in the document's own bundle, the same bundle the document removal
        // belongs to.
        final Bundle eb = this.getBundle();
        Query<Bean> q = new QueryImpl(entityIntrinsicType);
        Restriction restriction = q.getPrimaryTableObject().getRestriction();
        restriction.compareEquals(documentProperty, this.getOwner(), true);
        IQueryBeanResult<Bean> processor = (IQueryBeanResult) q.getProcessor();
        // Each matching row is deleted; when the query matches nothing, the method does nothing.
        for (Object row: processor) {
            KeyableBean linkedEntity = (KeyableBean) row;
            eb.delete(linkedEntity);
        }
    }

    // Display the message into the current active GW UI screen.
    void displayErrorMessageHack( Exception e ) {
        // Each step from navigator to frame to top location may yield null; the message is then
        // dropped without any exception.
        Navigator navigator = PLDependencies.getNavigator();
        if( navigator != null ) {
            LocationStack frame = navigator.getFrame( FrameId.MAIN );
            if( frame != null ) {
                Location location = frame.getTopLocation();
                if( location != null ) {
                    // Adds a request-scoped ERROR message to the top screen of the MAIN frame,
                    // using the exception's localized message as its text.
                    location.getWebMessageContext().addRequestScopeMessage( new WebMessage( location.getScreen(),
                                                                                            WebMessage.Severity.ERROR,
                                                                                            e.getLocalizedMessage() ) );
                }
            }
        }
    }


    public static boolean isDocumentMetadataSourcePluginEnabled()
    {
        // Reads the plugin configuration on every call, so the link methods switch between the
        // plugin and the join table as soon as the setting changes.
        return PLDependencies.getPluginConfig().isPluginEnabled( "IDocumentMetadataSource" );
    }

    @Override
    public void addToDocumentsFor(KeyableBean joinedBean,
                                  ILinkPropertyInfo documentJoinTableLinkPropInfo,
                                  ILinkPropertyInfo joinedJoinTableLinkPropInfo,
                                  IArrayPropertyInfo documentArrayPropInfo)
            throws DuplicateKeyException
    {
        // These assertions run only when assertions are enabled; they require both link
        // descriptors to belong to the same join entity and the document link to point at
        // Document.
        assert documentJoinTableLinkPropInfo.getOwnersType().equals(
            joinedJoinTableLinkPropInfo.getOwnersType());
        assert documentJoinTableLinkPropInfo.getFeatureType_Entity().equals(
            Document.TYPE.get());
        // Null or a bean of the wrong type raises IllegalArgumentException; for example, a null
        // contact gives "Expected ABContact was passed <null>".
        if (joinedBean == null ||
            !TypeUtil.isNominallyOrStructurallyAssignable(
                joinedJoinTableLinkPropInfo.getFeatureType_Entity(),
                joinedBean.getIntrinsicType()))
        {
            throw new IllegalArgumentException( "Expected " +
                joinedJoinTableLinkPropInfo.getFeatureType_Entity().getName() +
                " was passed " +
                ((joinedBean == null) ? "<null>" : joinedBean.getIntrinsicType().getName()));
        }
        // A bean that is still new is rejected with a message of its type name followed by " new".
        if (joinedBean.isNew()) {
            throw new IllegalArgumentException(
                joinedJoinTableLinkPropInfo.getFeatureType_Entity().getName() +
                " new" );
        }

        if (isDocumentMetadataSourcePluginEnabled()) {
            try {
                IDocumentMetadataSource docAdapter =
                    (IDocumentMetadataSource)PLDependencies.getPluginConfig().
                        getPlugin("IDocumentMetadataSource");
                // The plugin is asked for an existing link first, so linking the same pair twice
                // raises DuplicateKeyException. Its message arguments are the joined type name, ID
                // and public ID, the literal "Document", and the document's ID and public ID.
                if (docAdapter.isDocumentLinkedToEntity(joinedBean, getOwner())) {
                    throw new DuplicateKeyException(new DisplayKey("Java.Metadata.Validation.DuplicateLink").
                        localize(new Object[]{joinedBean.getIntrinsicType().getName(),
                                              joinedBean.getID(),
                                              joinedBean.getPublicID(),
                                              "Document",
                                              getOwner().getID(),
                                              getOwner().getPublicID()
                        }));
                }
                docAdapter.linkDocumentToEntity(joinedBean, getOwner());
            } catch (PluginException e) {
                ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.error(
                    "On addToDocumentsFor " +
                    joinedBean.getIntrinsicType().getName() + "#" +
                    joinedBean.getID() + " [" +
                    joinedBean.getPublicID() + "] to Document #" +
                    getOwner().getID() + " [", getOwner().getPublicID() + "]", e);
                // Plugin failures are logged with both beans' IDs and then passed on to the
                // caller.
                throw e;
            }
        }
        else {
            // Join-table branch: the document's current link rows come from its array property.
            KeyableBean[] existingJoinTables =
                (KeyableBean[]) documentArrayPropInfo.getAccessor().getValue(getOwner());
            for (KeyableBean bean : existingJoinTables) {
                KeyableBean testJoinedBean = (KeyableBean)joinedJoinTableLinkPropInfo.getAccessor().getValue(bean);
                // Rows are matched by equals on the bean at the far end of each row. For example,
                // a document linked to contacts A and B throws when A is added again but goes on
                // to create a row when C is added.
                if (testJoinedBean.equals(joinedBean)) {
                    throw new DuplicateKeyException(new DisplayKey("Java.Metadata.Validation.DuplicateLink").
                        localize(new Object[]{joinedBean.getIntrinsicType().getName(),
                                              joinedBean.getID(),
                                              joinedBean.getPublicID(),
                                              "Document",
                                              getOwner().getID(),
                                              getOwner().getPublicID()}));
                }
            }

            // The new join bean, of the type that owns the document link property, is created in
            // the joined bean's bundle. Setting its two links is what attaches it; the document's
            // array is not written directly.
            KeyableBean joinTableBean = (KeyableBean) joinedBean.getBundle().
                newBeanInstance(documentJoinTableLinkPropInfo.getOwnersType_Entity());
            documentJoinTableLinkPropInfo.getAccessor().setValue(joinTableBean, getOwner());
            joinedJoinTableLinkPropInfo.getAccessor().setValue(joinTableBean, joinedBean);
        }
    }

    @Override
    public void removeFromDocumentsFor(KeyableBean joinedBean,
                                       ILinkPropertyInfo documentJoinTableLinkPropInfo,
                                       ILinkPropertyInfo joinedJoinTableLinkPropInfo,
                                       IArrayPropertyInfo documentArrayPropInfo)
    {
        // Same null and type check as addToDocumentsFor, but new beans are not rejected here.
        if (joinedBean == null ||
            !TypeUtil.isNominallyOrStructurallyAssignable(
                joinedJoinTableLinkPropInfo.getFeatureType_Entity(),
                    joinedBean.getIntrinsicType()))
        {
            throw new IllegalArgumentException( "Expected " +
                joinedJoinTableLinkPropInfo.getFeatureType_Entity().getName() +
                " was passed " +
                ((joinedBean == null) ? "<null>" : joinedBean.getIntrinsicType().getName()));
        }

        // Join-table branch: removes the first row whose far end equals the bean, then returns.
        if (!isDocumentMetadataSourcePluginEnabled()) {
            KeyableBean[] existingJoinTables =
                (KeyableBean[]) documentArrayPropInfo.getAccessor().getValue(getOwner());
            for (KeyableBean bean : existingJoinTables) {
                KeyableBean testJoinedBean = (KeyableBean)joinedJoinTableLinkPropInfo.getAccessor().getValue(bean);
                if (testJoinedBean.equals(joinedBean)) {
                    bean.remove();
                    // Returns after the first match, so only one row is removed; if no row
                    // matches, the method returns without error.
                    return;
                }
            }
        }
        else {
            try {
                IDocumentMetadataSource docAdapter = (IDocumentMetadataSource)
                    PLDependencies.getPluginConfig().getPlugin("IDocumentMetadataSource");
                // Plugin branch: unlinking is left entirely to the plugin, with no local check
                // that a link exists.
                docAdapter.unlinkDocumentFromEntity(joinedBean, getOwner());
            } catch (PluginException e) {
                ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.error(
                    "On removeFromDocumentsFor " +
                    joinedBean.getIntrinsicType().getName() + "#" +
                    joinedBean.getID() + " [" +
                    joinedBean.getPublicID() + "] to Document #" +
                    getOwner().getID() + " [", getOwner().getPublicID() + "]", e);
                throw e;
            }
        }
    }

    @Override
    public KeyableBean[] getJoined(IArrayPropertyInfo documentArrayPropInfo,
                                   ILinkPropertyInfo joinedJoinTableLinkPropInfo)
    {
        // The array property must belong to Document; this is checked only when assertions are
        // enabled.
        assert documentArrayPropInfo.getOwnersType().equals(Document.TYPE.get());
        // Collects the result from whichever branch runs.
        ArrayList<KeyableBean> beans = new ArrayList<>();

        if (isDocumentMetadataSourcePluginEnabled()) {
            try {
                IDocumentMetadataSource docAdapter = (IDocumentMetadataSource)
                    PLDependencies.getPluginConfig().getPlugin("IDocumentMetadataSource");
                IEntityType joinedType = joinedJoinTableLinkPropInfo.getFeatureType_Entity();
                // The plugin returns the public IDs of the entities of the requested type that are
                // linked to this document.
                String[] linkedEntities = docAdapter.getLinkedEntities(getOwner(), joinedType);
                // The level is checked first so the ID list is turned into a string only when
                // debug logging is on.
                if (ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.isDebugEnabled()) {
                    ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.debug(
                        "On getJoined to Document #" + getOwner().getID() + " [" +
                        getOwner().getPublicID() + "] ids= " + Arrays.asList(linkedEntities));
                }
                // Each ID is looked up by public ID. Missing beans are skipped, and any Throwable
                // during lookup is logged at debug and skipped. For example, IDs "p1" and "p2"
                // where "p2" no longer exists give a one-element array.
                for (String id : linkedEntities) {
                    try {
                        KeyableBean bean =
                            PLDependencies.getCoreFinder().baseFindByPublicId(joinedType, id);
                        if (bean != null) {
                            // Adds the found bean to the document's bundle and collects the
                            // instance that add returns.
                            bean = getOwner().getBundle().add(bean);
                            beans.add(bean);
                        }
                    } catch (Throwable t) {
                        ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.debug(
                            "On getJoined to Document #" + getOwner().getID() + " [" +
                            getOwner().getPublicID() + "] retrieval of " +
                            joinedType.getRelativeName()+ " [" + id + "]", t);
                    }
                }
            } catch (PluginException e) {
                ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.error(
                    "On getJoined to Document #" + getOwner().getID() + " [" +
                    getOwner().getPublicID() + "]", e);
                // Failures from the plugin itself, as distinct from single lookups, are logged and
                // passed on.
                throw e;
            }
        } else {
            // Join-table branch: returns the far-end bean of each link row, in array order.
            KeyableBean[] existingJoinTables =
                (KeyableBean[]) documentArrayPropInfo.getAccessor().getValue(getOwner());
            for (KeyableBean bean : existingJoinTables) {
                KeyableBean joined = (KeyableBean) joinedJoinTableLinkPropInfo.getAccessor().getValue(bean);
                beans.add(joined);
            }
        }

        // With no links, a zero-length array is returned.
        return beans.toArray(new KeyableBean[beans.size()]);
    }

    @Override
    public boolean isLinkedTo(KeyableBean joinedBean,
                              ILinkPropertyInfo documentJoinTableLinkPropInfo,
                              ILinkPropertyInfo joinedJoinTableLinkPropInfo,
                              IArrayPropertyInfo documentArrayPropInfo)
    {
        // Same null and type check as the other link methods.
        if (joinedBean == null ||
            !TypeUtil.isNominallyOrStructurallyAssignable(
                joinedJoinTableLinkPropInfo.getFeatureType_Entity(),
                joinedBean.getIntrinsicType()))
        {
            throw new IllegalArgumentException( "Expected " +
                joinedJoinTableLinkPropInfo.getFeatureType_Entity().getName() +
                " was passed " +
                ((joinedBean == null) ? "<null>" : joinedBean.getIntrinsicType().getName()));
        }

        if (isDocumentMetadataSourcePluginEnabled()) {
            try {
                IDocumentMetadataSource docAdapter =
                    (IDocumentMetadataSource)PLDependencies.getPluginConfig().
                        getPlugin("IDocumentMetadataSource");
                // The plugin's answer is returned directly; the join table is not consulted.
                return docAdapter.isDocumentLinkedToEntity(joinedBean, getOwner());
            } catch (PluginException e) {
                ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.error(
                    "On removeFromDocuments " +
                    joinedBean.getIntrinsicType().getName() + "#" +
                    joinedBean.getID() + " [" +
                    joinedBean.getPublicID() + "] to Document #" +
                    getOwner().getID() + " [", getOwner().getPublicID() + "]", e);
                throw e;
            }
        }
        else {
            KeyableBean[] existingJoinTables =
                (KeyableBean[]) documentArrayPropInfo.getAccessor().getValue(getOwner());
            // Scans the link rows and returns true at the first whose far end equals the bean.
            for (KeyableBean bean : existingJoinTables) {
                KeyableBean testJoinedBean = (KeyableBean)joinedJoinTableLinkPropInfo.getAccessor().getValue(bean);
                if (testJoinedBean.equals(joinedBean)) {
                    return true;
                }
            }
        }

        // Reached only from the join-table branch when no row matches.
        return false;
    }

}
