package gw.web.merge;

import entity.ABContact;
import entity.MergedContactPair;

import gw.pl.persistence.core.Bean;

/** Tells whether a contact's update comes from merging another contact into it. */
public class MergeContactsWebUtil implements IMergeContactsWebUtil, IMergeContactsWebUtilExtensions {
  public IMergeContactsWebUtil getInstance() {
    return this;
  }

  /** True when the contact's bundle holds a new merge that kept it, i.e. the merge is this change. */
  public boolean updateIsFromMerge(ABContact linkedContact) {
    for (Bean bean : linkedContact.getBundle().getBeans()) {
      if (bean instanceof MergedContactPair && ((MergedContactPair) bean).isNew() && linkedContact.equals(((MergedContactPair) bean).getKeptContact())) {
        return true;
      }
    }
    return false;
  }
}
