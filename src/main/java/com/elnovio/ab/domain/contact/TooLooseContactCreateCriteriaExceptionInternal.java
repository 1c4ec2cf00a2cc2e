package com.elnovio.ab.domain.contact;

import gw.api.contact.TooLooseContactCreateCriteriaException;

/**
 * Thrown with a message already built, such as a creation plugin's error message.
 */
public class TooLooseContactCreateCriteriaExceptionInternal extends TooLooseContactCreateCriteriaException {
  public TooLooseContactCreateCriteriaExceptionInternal(String exceptionMessage) {
    super(exceptionMessage);
  }
}
