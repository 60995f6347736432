/*
 * Mutable record of a stored container. The copy constructor takes id, type, user, parent and the
 * syncable flag from a SyncContainerInfo. Version, timestamp and status keep their defaults of 0,
 * 0 and null until the setters fill them.
 */
package com.garlemex.sdk.internal.c.sync;

/**
 * Stored state of a {@link SyncableContainer}.
 *
 */
final class SyncContainerEntry implements SyncableContainer {

	private int version;
	private long timestamp;
	private SyncStatus status;
	private String id;
	private String type;
	private String userId;
	private String parentId;
	/**
	 * No setter exists for this flag, so it is false after the no-argument constructor and
	 * otherwise fixed by the copy constructor.
	 */
	private boolean syncable;

	public SyncContainerEntry() {
	}

	public SyncContainerEntry(SyncContainerInfo container) {
		this.id = container.getId();
		this.type = container.getType();
		this.userId = container.getUserId();
		this.parentId = container.getParentId();
		this.syncable = container.isSyncable();
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setStatus(SyncStatus status) {
		this.status = status;
	}
	
	public final void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setType(String type) {
		this.type = type;
	}

    public final SyncStatus getStatus() {
		return status;
	}

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * SyncCoordinator.removeMedia uses this value as the target id of the relationship it deletes.
     */
    public final int getVersion() {
		return version;
	}

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final String getUserId() {
        return userId;
    }

    @Override
    public final String getParentId() {
        return parentId;
    }

    @Override
    public final boolean isSyncable() {
		return syncable;
	}

    @Override
    public final String getId() {
        return id;
    }

	@Override
	public final String toString() {
		// Prints only type and id; a type X with id 7 gives "SyncContainerEntry [X #7]".
		return String.format("SyncContainerEntry [%s #%s]", this.type, this.id);
	}
}
