package com.garlemex.sdk.internal.c.sync;

/**
 * A SyncableContainer is a container which can be synchronized.
 *
 */
public interface SyncableContainer extends SyncContainerInfo {

    /**
     * Describes a state of a {@link SyncableContainer} in the synchronization process.
     */
	enum SyncStatus {

		/**
		 * The container has been queued for synchronization.
         */
        PENDING_SYNC,
        /**
         * The container is being synchronized.
         */
        SYNCHRONIZING,
        /**
         * The container has been synchronized.
         */
        SYNCHRONIZED,
        /**
         * The container has been queued for un-synchronization.
         */
        PENDING_UNSYNC,
        /**
         * The container has been un-synchronized.
         */
        UNSYNCHRONIZED
	}
}
