/*
 * Pairs a SyncContainerInfo with a fixed SyncStatus. The five info getters forward to the wrapped
 * object. Equality, hashing and the text form combine the wrapped container with the status.
 */
package com.garlemex.sdk.internal.c.sync;

/**
 * {@link SyncableContainer} pairing a {@link SyncContainerInfo} with a sync status.
 *
 */
public final class SyncableContainerInfoWrapper implements SyncableContainer {

    private final SyncContainerInfo container;

    private final SyncStatus status;

    public SyncableContainerInfoWrapper(SyncContainerInfo container, SyncStatus status) {
        this.container = container;
        this.status = status;
    }

    @Override
    public final String getId() {
        return container.getId();
    }

    @Override
    public final String getType() {
        return container.getType();
    }

    @Override
    public final String getUserId() {
        return container.getUserId();
    }

    @Override
    public final String getParentId() {
        return container.getParentId();
    }

    @Override
    public final boolean isSyncable() {
        return container.isSyncable();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SyncableContainerInfoWrapper that = (SyncableContainerInfoWrapper) o;

        // Equality relies on the wrapped type's equals, and status is compared by identity, which
        // is exact for enum constants.
        if (!container.equals(that.container)) return false;
        return status == that.status;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, since their hashCode is called directly; the result is 31
        // times the container hash plus the status hash.
        int result = container.hashCode();
        result = 31 * result + status.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints only the container's id and type, not its full state.
        return "SyncableContainerInfoWrapper{" +
                "mContainer=" + container.getId() + "/" + container.getType() +
                ", mStatus=" + status +
                '}';
    }
}
