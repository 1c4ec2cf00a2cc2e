/*
 * Static helpers that turn a public entity bean into its internal interface. Each method takes the
 * entity's generated FRIEND_ACCESSOR, calls access, casts the result to a friend access type, asks
 * it for the internal interface of the bean, and casts that to the entity's internal type. The
 * class holds no state and cannot be instantiated. It is separate from the InternalMethods in
 * another package that ABMessagingHelperImpl imports for asEventAwareInternal.
 */
package com.elnovio.ab.system.internal;

import com.elnovio._generated.entity.ABContactAddressInternal;
import com.elnovio._generated.entity.ABContactAddressInternalAccess;
import com.elnovio._generated.entity.ABContactCategoryScoreInternal;
import com.elnovio._generated.entity.ABContactCategoryScoreInternalAccess;
import com.elnovio._generated.entity.ABContactContactInternal;
import com.elnovio._generated.entity.ABContactContactInternalAccess;
import com.elnovio._generated.entity.ABContactDocumentLinkInternal;
import com.elnovio._generated.entity.ABContactDocumentLinkInternalAccess;
import com.elnovio._generated.entity.ABContactInternal;
import com.elnovio._generated.entity.ABContactInternalAccess;
import com.elnovio._generated.entity.ABContactScoringWorkItemInternal;
import com.elnovio._generated.entity.ABContactScoringWorkItemInternalAccess;
import com.elnovio._generated.entity.ABContactSearchCriteriaInternal;
import com.elnovio._generated.entity.ABContactSearchCriteriaInternalAccess;
import com.elnovio._generated.entity.ABContactSpecialistServiceInternal;
import com.elnovio._generated.entity.ABContactSpecialistServiceInternalAccess;
import com.elnovio._generated.entity.ABContactTagInternal;
import com.elnovio._generated.entity.ABContactTagInternalAccess;
import com.elnovio._generated.entity.AddressInternal;
import com.elnovio._generated.entity.AddressInternalAccess;
import com.elnovio._generated.entity.DocumentInternal;
import com.elnovio._generated.entity.DocumentInternalAccess;
import com.elnovio._generated.entity.DuplicateContactPairInternal;
import com.elnovio._generated.entity.DuplicateContactPairInternalAccess;
import com.elnovio._generated.entity.DuplicateContactWorkItemInternal;
import com.elnovio._generated.entity.DuplicateContactWorkItemInternalAccess;
import com.elnovio._generated.entity.EFTDataInternal;
import com.elnovio._generated.entity.EFTDataInternalAccess;
import com.elnovio._generated.entity.MergedContactPairInternal;
import com.elnovio._generated.entity.MergedContactPairInternalAccess;
import com.elnovio._generated.entity.MessageHistoryInternal;
import com.elnovio._generated.entity.MessageHistoryInternalAccess;
import com.elnovio._generated.entity.MessageInternal;
import com.elnovio._generated.entity.MessageInternalAccess;
import com.elnovio._generated.entity.RelatedABContactSearchCriteriaInternal;
import com.elnovio._generated.entity.RelatedABContactSearchCriteriaInternalAccess;
import com.elnovio._generated.entity.ReviewSummaryInternal;
import com.elnovio._generated.entity.ReviewSummaryInternalAccess;
import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;

import entity.ABContact;
import entity.ABContactAddress;
import entity.ABContactCategoryScore;
import entity.ABContactContact;
import entity.ABContactDocumentLink;
import entity.ABContactScoringWorkItem;
import entity.ABContactSearchCriteria;
import entity.ABContactSpecialistService;
import entity.ABContactTag;
import entity.Address;
import entity.Document;
import entity.DuplicateContactPair;
import entity.DuplicateContactWorkItem;
import entity.EFTData;
import entity.MergedContactPair;
import entity.Message;
import entity.MessageHistory;
import entity.RelatedABContactSearchCriteria;
import entity.ReviewSummary;

public class InternalMethods {

  /**
   * Being private, it also keeps any class outside this one from subclassing it.
   */
  private InternalMethods() {
    // Disallow explicit and implicit creation of this class
  }

  public static ABContactContactInternal asABContactContactInternal( ABContactContact bean ) {
    // Both casts are checked only at run time. If the accessor is not an
    // InstantiableEntityFriendAccess, or the interface it returns is not ABContactContactInternal,
    // a ClassCastException is thrown.
    return (ABContactContactInternal) ((InstantiableEntityFriendAccess) ABContactContactInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static ABContactScoringWorkItemInternal asABContactScoringWorkItemInternal( ABContactScoringWorkItem bean ) {
    return (ABContactScoringWorkItemInternal) ((InstantiableEntityFriendAccess) ABContactScoringWorkItemInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static ABContactSearchCriteriaInternal asABContactSearchCriteriaInternal( ABContactSearchCriteria bean ) {
    return (ABContactSearchCriteriaInternal) ((InstantiableEntityFriendAccess) ABContactSearchCriteriaInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static ABContactSpecialistServiceInternal asABContactSpecialistServiceInternal( ABContactSpecialistService bean ) {
    return (ABContactSpecialistServiceInternal) ((InstantiableEntityFriendAccess) ABContactSpecialistServiceInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  /**
   * Unlike the other helpers, the accessor here is cast to EntityFriendAccess rather than
   * InstantiableEntityFriendAccess. It only needs to satisfy that broader type.
   */
  public static ABContactInternal asABContactInternal( ABContact bean ) {
    return (ABContactInternal) ((EntityFriendAccess) ABContactInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static MergedContactPairInternal asMergedContactPairInternal( MergedContactPair bean ) {
    return (MergedContactPairInternal) ((InstantiableEntityFriendAccess) MergedContactPairInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static RelatedABContactSearchCriteriaInternal asRelatedABContactSearchCriteriaInternal( RelatedABContactSearchCriteria bean ) {
    return (RelatedABContactSearchCriteriaInternal) ((InstantiableEntityFriendAccess) RelatedABContactSearchCriteriaInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static DuplicateContactPairInternal asDuplicateContactPairInternal( DuplicateContactPair bean ) {
    return (DuplicateContactPairInternal) ((InstantiableEntityFriendAccess) DuplicateContactPairInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static DuplicateContactWorkItemInternal asDuplicateContactWorkItemInternal( DuplicateContactWorkItem bean ) {
    return (DuplicateContactWorkItemInternal) ((InstantiableEntityFriendAccess) DuplicateContactWorkItemInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  /**
   * Despite CoreExt in its name, it uses AddressInternalAccess and returns AddressInternal, the
   * same way as the plain helpers.
   */
  public static AddressInternal asAddressCoreExtInternal( Address bean ) {
    return (AddressInternal) ((InstantiableEntityFriendAccess) AddressInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  /**
   * Despite CoreExt in its name, it uses MessageInternalAccess and returns MessageInternal by the
   * same two casts.
   */
  public static MessageInternal asMessageCoreExtInternal( Message bean ) {
    return (MessageInternal) ((InstantiableEntityFriendAccess) MessageInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  /**
   * Despite CoreExt in its name, it resolves through MessageHistoryInternalAccess like the others.
   */
  public static MessageHistoryInternal asMessageHistoryCoreExtInternal( MessageHistory bean ) {
    return (MessageHistoryInternal) ((InstantiableEntityFriendAccess) MessageHistoryInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static ABContactAddressInternal asABContactAddressInternal( ABContactAddress bean ) {
    return (ABContactAddressInternal) ((InstantiableEntityFriendAccess) ABContactAddressInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static ABContactCategoryScoreInternal asABContactCategoryScoreInternal( ABContactCategoryScore bean ) {
    return (ABContactCategoryScoreInternal) ((InstantiableEntityFriendAccess) ABContactCategoryScoreInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static ABContactTagInternal asABContactTagInternal( ABContactTag bean ) {
    return (ABContactTagInternal) ((InstantiableEntityFriendAccess) ABContactTagInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static ReviewSummaryInternal asReviewSummaryInternal( ReviewSummary bean ){
    return (ReviewSummaryInternal) ((InstantiableEntityFriendAccess) ReviewSummaryInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  public static EFTDataInternal asEFTDataInternal( EFTData bean ) {
    return (EFTDataInternal) ((InstantiableEntityFriendAccess) EFTDataInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean);
  }

  /**
   * Written on one line, but it follows the same accessor-and-cast steps as the multi-line
   * helpers.
   */
  public static ABContactDocumentLinkInternal asABContactDocumentLinkInternal( ABContactDocumentLink bean ) { return (ABContactDocumentLinkInternal) ((InstantiableEntityFriendAccess) ABContactDocumentLinkInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(bean); }

  /**
   * The same pattern applies, with the bean parameter named document.
   */
  public static DocumentInternal asDocumentInternal( Document document ) {
    return (DocumentInternal) ((InstantiableEntityFriendAccess) DocumentInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(document);
  }
}
