/*
 * Extends the shared messaging helper contract with a resync entry for one ABContact on one
 * destination.
 */
package com.elnovio.ab.system.integration.messaging.dispatch;

import com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelper;

public interface ABMessagingHelper extends MessagingHelper {

  void resyncABContact (final int destID, final long primaryObjectId);

}
