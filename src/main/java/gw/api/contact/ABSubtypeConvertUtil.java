/*
 * Changes an ABContact's subtype in place in the database. It first rejects certain changes on
 * contacts with a client tag, then collects the fields the target type lacks and saves their
 * non-null values as text. Next it commits a history event in a fresh bundle, with change events,
 * message generation and pre-update rules turned off. Two direct updates keyed on public ID
 * follow. The first nulls the dropped fields, appends the saved text to the notes and sets the new
 * subtype. The second, on the target type, moves the display name into the name or last-name field
 * and rebuilds their denormalized search copies.
 */
package gw.api.contact;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.query.UpdateBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABCompany;
import entity.ABContact;
import entity.ABContactTag;
import entity.ABPerson;
import entity.ABPlace;
import entity.History;

import gw.api.database.DBFunction;
import gw.api.database.Relop;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import typekey.ContactTagType;
import typekey.CustomHistoryType;

@PublishInGosu
/**
 * Static helpers for converting an ABContact to another subtype.
 */
public class ABSubtypeConvertUtil {
  /**
   * The public ID and original type are read before the contact is swapped for its copy in the new
   * bundle. The display name is read after the commit. This way the update builders work from
   * values taken before the row changes.
   */
  public static void convertABContact(ABContact contact, IEntityType targetType) {

    IEntityType origType = contact.getIntrinsicType();
    String publicID = contact.getPublicID();

    // for data migration between ABPerson and ABPlace/ABCompany
    boolean companyToPerson = false;
    boolean personToCompany = false;

    // Company or place to person sets companyToPerson, and person to company or place sets
    // personToCompany. Other pairs, such as company to place, set neither flag and skip the name
    // transfer at the end.
    if (TypeUtil.isNominallyOrStructurallyAssignable(ABCompany.TYPE.get(), origType) ||
            TypeUtil.isNominallyOrStructurallyAssignable(ABPlace.TYPE.get(), origType)) {
      if (TypeUtil.isNominallyOrStructurallyAssignable(ABPerson.TYPE.get(), targetType)) {
        companyToPerson = true;
      }
    }
    else {
      if ((TypeUtil.isNominallyOrStructurallyAssignable(ABCompany.TYPE.get(), targetType) ||
              TypeUtil.isNominallyOrStructurallyAssignable(ABPlace.TYPE.get(), targetType))
              && TypeUtil.isNominallyOrStructurallyAssignable(ABPerson.TYPE.get(), origType)) {
        personToCompany = true;
      }
    }

    // Any tag of type client blocks person to company or place and company to person or place,
    // throwing before anything is written. A place origin is not checked here.
    for (ABContactTag tag : contact.getTags()) {
      if (tag.getType().equals(ContactTagType.getTypeKey("client"))) {
        if ((TypeUtil.isNominallyOrStructurallyAssignable(ABPerson.TYPE.get(), origType)
                && (TypeUtil.isNominallyOrStructurallyAssignable(ABCompany.TYPE.get(), targetType)
                    || TypeUtil.isNominallyOrStructurallyAssignable(ABPlace.TYPE.get(), targetType)))
                || (TypeUtil.isNominallyOrStructurallyAssignable(ABCompany.TYPE.get(), origType)
                && (TypeUtil.isNominallyOrStructurallyAssignable(ABPerson.TYPE.get(), targetType)
                    || TypeUtil.isNominallyOrStructurallyAssignable(ABPlace.TYPE.get(), targetType)))) {
          throw new IllegalArgumentException(new DisplayKey("Java.Error.SubtypeChange.ClientTagSubtypeChange").localize());
        }
      }
    }

    // Properties are compared by set membership, so a property present on both types is kept, and
    // only properties missing from the target are cleared.
    HashSet<IEntityPropInfoInternal> targetTypeProperties = new HashSet<IEntityPropInfoInternal>();
    ArrayList<IEntityPropInfoInternal> removedFields = new ArrayList<IEntityPropInfoInternal>();

    Iterator<IEntityPropertyInfo> targetIter = ((IEntityTypeInternal)targetType).getEntityProperties();
    while (targetIter.hasNext()) {
      targetTypeProperties.add(InternalMethods.asIEntityPropInfoInternal(targetIter.next()));
    }

    // save the notes for any fields that would be cleared
    String savedNote = "";
    Iterator<IEntityPropertyInfo> origIter = ((IEntityTypeInternal)origType).getEntityProperties();
    while (origIter.hasNext()) {

      IEntityPropInfoInternal prop = InternalMethods.asIEntityPropInfoInternal(origIter.next());

      if (!targetTypeProperties.contains(prop)) {
        //Filter out null values
        if (contact.getFieldValue(prop) != null) {
          // Each saved line is the display name, a colon and the value; for example, a dropped
          // field shown as Code holding 7 adds the line Code: 7. Null-valued fields are left out
          // of the note but still go into removedFields, so every missing field gets nulled.
          savedNote += prop.getDisplayName() + ": " + contact.getFieldValue(prop) + "\n";
        }
        removedFields.add(prop);
      }
    }

    // A fresh bundle keeps this commit apart from the caller's bundle, and contact now refers to
    // the copy in it.
    EntityBundleImpl bundle = new EntityBundleImpl();
    contact = bundle.add(contact);

    //Add a custom history event to track the sub type change
    History history = contact.addHistory(CustomHistoryType.TC_SUBTYPECHANGED, new DisplayKey("Java.ABContact.History.SubtypeChanged").localize(new Object[]{contact.getSubtype().getDisplayName(), targetType.getDisplayName()}));
    // The history description names the old subtype and the target type, and its timestamp comes
    // from the system clock.
    history.setEventTimestamp(PLDependencies.getSystemClock().getDateTime());

    //Ignore bean change events, message generation and pre-update rules
    bundle.getCommitOptions().setIgnoreBeanChangeEvents(true);
    bundle.getCommitOptions().setIgnoreMessageGeneration(true);
    bundle.getCommitOptions().setIgnorePreUpdateRules(true);

    bundle.commit();

    // Read after the commit and before the updates, so it reflects the original subtype, before
    // any field is cleared.
    String displayName = contact.getDisplayName();

    // Create an update builder to do the sub type change
    UpdateBuilder updateBuilder = new UpdateBuilder(contact.getIntrinsicType());
    updateBuilder.getQuery().compare(ABContact.PUBLICID_PROP.get(), Relop.Equals, publicID);

    // Null any removed field
    for (IEntityPropInfoInternal prop : removedFields) {
      updateBuilder.set(prop, null);
    }

    // Append the values of the removed fields to the notes
    if (savedNote != "") {
      // Existing notes stay in front of a localized heading and the saved lines. For example,
      // notes abc become abc, newline, heading, newline, then the lines; with no notes, the text
      // starts at the heading.
      String pre = contact.getNotes() == null ? "" : contact.getNotes() + "\n";
      savedNote = pre + new DisplayKey("Java.Contact.SubtypeChange.Notes").localize() + "\n" + savedNote;
      updateBuilder.set(ABContact.NOTES_PROP.get(), savedNote);
    }
    // The subtype column is set in the same statement that clears the dropped fields.
    updateBuilder.set(ABContact.SUBTYPE_PROP.get(), targetType.getSubtypeTypeKey());
    //Evict the updated row from the global cache
    updateBuilder.withEvictFromGlobalCache(true);
    updateBuilder.execute();

    // Transfer the display name to the correct field
    // After the above subtype change, use a new update builder on the target type
    updateBuilder = new UpdateBuilder(targetType);
    // Matching again on the public ID reaches the same row, now stored under the target subtype.
    updateBuilder.getQuery().compare(ABContact.PUBLICID_PROP.get(), Relop.Equals, publicID);
    if (personToCompany) {
      updateBuilder.set(ABContact.NAME_PROP.get(), displayName);
      updateBuilder.set(ABContact.KEYWORD_PROP.get(), displayName);
      // The primary phone column is cleared for the new company or place.
      updateBuilder.set(ABContact.PRIMARYPHONE_PROP.get(), null);
      // The denormalized columns are computed by SQL expressions over their source columns, so
      // they are set in a second run of the same builder, after this first run has stored the new
      // values.
      updateBuilder.execute();
      setDenormColumn(updateBuilder, ABContact.NAME_PROP.get(), ABContact.NAMEDENORM_PROP.get());
      setDenormColumn(updateBuilder, ABContact.KEYWORD_PROP.get(), ABContact.KEYWORDDENORM_PROP.get());
      updateBuilder.execute();
    }
    if (companyToPerson) {
      // A company or place becoming a person gets its whole display name in the last name field;
      // the first name is not set here.
      updateBuilder.set(ABPerson.LASTNAME_PROP.get(), displayName);
      updateBuilder.set(ABContact.KEYWORD_PROP.get(), displayName);
      updateBuilder.execute();
      setDenormColumn(updateBuilder, ABPerson.LASTNAME_PROP.get(), ABPerson.LASTNAMEDENORM_PROP.get());
      setDenormColumn(updateBuilder, ABContact.KEYWORD_PROP.get(), ABContact.KEYWORDDENORM_PROP.get());
      updateBuilder.execute();
    }
  }

  /**
   * Sets the denormalized column to a database expression that applies the database's
   * search-denormalization function to the source column by name, so the value is computed in SQL,
   * not in Java.
   */
  private static void setDenormColumn(UpdateBuilder updateBuilder, IEntityPropertyInfo sourceColumn, IEntityPropertyInfo denormColumn) {
    updateBuilder.set(denormColumn, DBFunction.Expr(DatabaseDependencies.getDatabase().getDBSupport().wrapWithSearchDenormFunction(sourceColumn.getColumnName())));
  }
}
