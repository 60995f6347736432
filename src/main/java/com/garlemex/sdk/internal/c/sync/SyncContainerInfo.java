package com.garlemex.sdk.internal.c.sync;

/**
 * Defines the metadata of an element featuring {@link SyncableMedia} which could themselves be
 * synchronized to the local cache.
 *
 */
public interface SyncContainerInfo {
	/**
	 * Implementations wrapped in SyncableContainerInfoWrapper need equals and hashCode, because
	 * the wrapper delegates both.
	 */
	String getId();

	String getType();

	/**
	 * @return The user ID the container belongs to
	 */
	String getUserId();

	/**
	 * @return The ID of the parent container
	 */
	String getParentId();

	/**
	 * @return Whether the media of the container are downloaded as soon as possible
	 */
	boolean isSyncable();
}
