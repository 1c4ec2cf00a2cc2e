/*
 * Declares one operation, markPurgeReady, for objects that can be flagged ready for purging.
 */
package com.elnovio.ab.domain.archiving;

public interface Purgeable {
    public void markPurgeReady();
}
