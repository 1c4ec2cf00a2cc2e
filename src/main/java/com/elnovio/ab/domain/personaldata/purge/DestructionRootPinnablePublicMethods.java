package com.elnovio.ab.domain.personaldata.purge;

/**
 * Implemented by entities that a purge can pin as its destruction root.
 */
public interface DestructionRootPinnablePublicMethods {
	
	/**
	 * Pin as the destruction root.
	 */
	void markDoNotDestroy(Boolean pinIt);
}
